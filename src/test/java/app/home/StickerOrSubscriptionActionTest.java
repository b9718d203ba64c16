package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void theSearchBarOpensTheStickerPageOfTheTypedQuery() throws Exception {
        StickersScreen screen = openStickerTab();
        screen.binding.searchBar.searchField.setText("sun");
        screen.binding.searchBar.root.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StickersScreen shown = screen;
        assertEquals(View.VISIBLE, shown.binding.cvSearchQuery.getVisibility());
        assertEquals("sun", shown.binding.tvSearchQuery.getText().toString());
        assertEquals(View.VISIBLE, shown.binding.stickerSearchContainer.getVisibility());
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
