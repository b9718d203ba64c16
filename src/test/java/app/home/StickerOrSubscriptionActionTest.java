package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.stickers.common.StickersScreen;
import com.ixtebex.keyboard.TestKeyboard;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import remoteconfig.LocalConfigServer;

/** The sticker tab as the media page sets it up (StickerOrSubscriptionAction.onInflated): its menu, search bar and selection. */
@RunWith(RobolectricTestRunner.class)
public class StickerOrSubscriptionActionTest {

    private static SoftKeyboard service;

    private static StickersScreen openStickerTab() throws Exception {
        File stickers = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        stickers.mkdirs();
        Files.copy(Paths.get("stubs/remoteconfig/media/sun.png"), new File(stickers, "sun.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        EditText editor = TestKeyboard.newEditor();
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> null);
        service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        service.topViewCallbacks.openStickerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        return service.mKeyboardSwitcher.mediaController.stickersScreen;
    }

    @Test
    public void theMenuButtonListsTheStickerCategories() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.menuButton.performClick();

        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(1, menu.size());
        assertEquals("My stickers", menu.getItem(0).getTitle().toString());
        assertEquals(true, menu.getItem(0).isEnabled());
    }

    @Test
    public void theEmojiTabSwitchesToTheEmojiScreen() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.emojiTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, service.mKeyboardSwitcher.mediaController.binding.layoutEmojis.getVisibility());
        assertEquals(View.GONE, service.mKeyboardSwitcher.mediaController.binding.layoutStickers.getVisibility());
    }

    @Test
    public void theAddButtonsPictureChoiceOpensTheImagePicker() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.addStickerButton.performClick();
        assertEquals(View.VISIBLE, screen.binding.typeChooser.getVisibility());
        screen.binding.typeChooser.findViewById(com.clusterdev.malayalamkeyboard.R.id.imageStickerOption).performClick();

        android.content.Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.ixtebex.stickers.types.customsticker.imagepicker.CustomStickerImagePickerActivity.class.getName(),
                picker.getComponent().getClassName());
    }

    @Test
    public void theSearchBarTakesATypedQueryAndFindsItsStickers() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            StickersScreen screen = openStickerTab();
            screen.binding.searchBar.root.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertSame(service.stickerSearchPanel, service.mediaSearchController.searcher);
            service.onCodeInput('s', -1, -1, 0);
            service.onCodeInput('u', -1, -1, 0);
            for (int i = 0; i < 500 && service.stickerSearchPanel.resultsAdapter.items.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("su", service.mediaSearchController.binding.searchView.searchField.getText().toString());
            assertEquals(1, service.stickerSearchPanel.resultsAdapter.items.size());
            assertTrue(service.stickerSearchPanel.resultsAdapter.items.get(0).url.endsWith("/sun.png"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theSearchBarOpensTheStickerPageOfTheQueryTypedInIt() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.searchBar.searchField.setText("sun");
        screen.binding.searchBar.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, screen.binding.stickerSearchContainer.getVisibility());
        assertEquals("sun", screen.binding.tvSearchQuery.getText().toString());
        assertEquals(1, screen.searchResultCategoryPagerAdapter.getCategories().get(0).getStickers().size());
    }

    @Test
    public void theAddButtonsTextChoiceStartsATextStickerThatFollowsTheTyping() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.addStickerButton.performClick();
        screen.binding.typeChooser.findViewById(com.clusterdev.malayalamkeyboard.R.id.textStickerOption).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
        service.onCodeInput('o', -1, -1, 0);
        service.onCodeInput('k', -1, -1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, service.textStickerManager.canvasView.getVisibility());
        assertEquals("ok", service.textStickerManager.getText());
    }

    @Test
    public void aLongPressedStickerIsSelectedOnlyAfterTheSettingsButtonUnlocksSelection() throws Exception {
        StickersScreen screen = openStickerTab();
        View tile = layOutFirstTile(screen);
        assertFalse(tile.performLongClick());
        assertFalse(tile.isSelected());

        screen.binding.settingsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tile = layOutFirstTile(screen);
        assertTrue(tile.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        tile = layOutFirstTile(screen);
        assertTrue(tile.isSelected());
    }

    private static View layOutFirstTile(StickersScreen screen) {
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 900);
        RecyclerView grid = screen.binding.stickerContainer.findViewWithTag(0);
        return grid.getChildAt(0);
    }
}
