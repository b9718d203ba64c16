package app.mediasearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.gifs.ui.GifsScreen;
import com.ixtebex.keyboard.TestKeyboard;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import remoteconfig.LocalConfigServer;

/** The sticker tab, and the media search bar searching the outside GIF and sticker service (here the local replacement). */
@RunWith(RobolectricTestRunner.class)
public class MediaSearchTest {
    private static LocalConfigServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
    }

    /** FileProvider keeps the roots it read in a static cache, which would name an earlier test's folders. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An editor that takes images, and the keyboard started on it; received gets each image's type. */
    private static SoftKeyboard startOnImageEditor(List<String> received) {
        EditText editor = TestKeyboard.newEditor();
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload.getClip().getDescription().getMimeType(0));
            return null;
        });
        SoftKeyboard service = TestKeyboard.startFor(editor);
        // The input window shown over the editor's activity, as the system shows it.
        service.getWindow().getWindow().findViewById(android.R.id.inputArea).setVisibility(View.VISIBLE);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void theStickerTabSendsATappedStickerAndItsSearchFindsStickersByWord() throws Exception {
        File stickers = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        stickers.mkdirs();
        Files.copy(Paths.get("stubs/remoteconfig/media/sun.png"), new File(stickers, "sun.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        List<String> received = new ArrayList<>();
        SoftKeyboard service = startOnImageEditor(received);
        service.topViewCallbacks.openStickerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 900);
        StickersScreen screen = service.mKeyboardSwitcher.mediaController.stickersScreen;
        ViewPager pager = screen.findViewById(R.id.stickerContainer);
        RecyclerView grid = pager.findViewWithTag(0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        View send = service.mKeyboardSwitcher.inputViewHolder.root.findViewById(R.id.stickerPromptSend);
        waitFor(send::hasOnClickListeners);
        send.performClick();
        waitFor(() -> !received.isEmpty());
        assertEquals("image/webp", received.get(0));

        screen.findViewById(R.id.ivStickerSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(service.stickerSearchPanel, service.mediaSearchController.searcher);
        service.onCodeInput('l', -1, -1, 0);
        service.onCodeInput('o', -1, -1, 0);
        waitFor(() -> !service.stickerSearchPanel.resultsAdapter.items.isEmpty());
        assertEquals(1, service.stickerSearchPanel.resultsAdapter.items.size());
        assertTrue(service.stickerSearchPanel.resultsAdapter.items.get(0).url.endsWith("/heart.png"));
    }

    @Test
    public void theGifPagesSearchFindsTypedGifsAndATapSendsOneToTheEditor() throws Exception {
        List<String> received = new ArrayList<>();
        SoftKeyboard service = startOnImageEditor(received);
        service.topViewCallbacks.openGifScreen();
        shadowOf(Looper.getMainLooper()).idle();
        GifsScreen screen = service.mKeyboardSwitcher.mediaController.binding.layoutGifs.getInflatedView(GifsScreen.class);
        screen.binding.header.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MediaSearchController search = service.mediaSearchController;
        assertSame(service.gifSearchPanel, search.searcher);
        assertEquals(View.VISIBLE, search.lazyView.getVisibility());
        assertTrue(service.mKeyboardSwitcher.isKeyboardPanelShown());
        // Typed with the keys, into the search field.
        service.onCodeInput('c', -1, -1, 0);
        service.onCodeInput('a', -1, -1, 0);
        assertEquals("ca", search.binding.searchView.searchField.getText().toString());
        waitFor(() -> !service.gifSearchPanel.resultsAdapter.items.isEmpty());
        assertEquals(1, service.gifSearchPanel.resultsAdapter.items.size());
        assertTrue(service.gifSearchPanel.resultsAdapter.items.get(0).url.endsWith("/cat.gif"));

        RecyclerView results = search.binding.rvSearchResults;
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 300);
        results.getChildAt(0).performClick();
        waitFor(() -> !received.isEmpty());
        assertEquals("image/gif", received.get(0));
    }

    @Test
    public void theStickerSearchsCloseButtonShowsItsWordAndATapOnItGoesBackToTheStickerPage() {
        SoftKeyboard service = startOnImageEditor(new ArrayList<>());
        service.topViewCallbacks.openStickerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.stickersScreen.findViewById(R.id.ivStickerSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 900);
        assertTrue(service.mediaSearchController.binding.biMediaSearch.getDrawable() != null);
        ArrayList<View> named = new ArrayList<>();
        service.mediaSearchController.binding.root.findViewsWithText(named, "Close", View.FIND_VIEWS_WITH_TEXT);
        View word = named.get(0);
        int[] rootAt = new int[2], wordAt = new int[2];
        root.getLocationInWindow(rootAt);
        word.getLocationInWindow(wordAt);
        float x = wordAt[0] - rootAt[0] + word.getWidth() / 2f, y = wordAt[1] - rootAt[1] + word.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(media.MediaTab.Sticker.DEFAULT, service.mKeyboardSwitcher.mediaController.currentTab);
        assertEquals(View.GONE, service.mediaSearchController.lazyView.getVisibility());
    }

    @Test
    public void afterTheClearIconTheKeysStartANewQuery() {
        SoftKeyboard service = startOnImageEditor(new ArrayList<>());
        TestKeyboard.showWindow(service);
        service.topViewCallbacks.openGifScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.binding.layoutGifs.getInflatedView(GifsScreen.class).binding.header.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        com.ixtebex.keyboard.KeyboardServiceTest.tap(keys, 'x');
        com.ixtebex.keyboard.KeyboardServiceTest.tap(keys, 'q');
        EditText field = service.mediaSearchController.binding.searchView.searchField;
        assertEquals("xq", field.getText().toString());
        service.mediaSearchController.binding.searchView.clearIcon.performClick();
        com.ixtebex.keyboard.KeyboardServiceTest.tap(keys, 'm');
        assertEquals("m", field.getText().toString());
    }

    @Test
    public void withAScoreBannerShownTheSearchFieldIsNotUnderIt() throws Exception {
        TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
        SoftKeyboard service = startOnImageEditor(new ArrayList<>());
        service.topViewCallbacks.openStickerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        service.mKeyboardSwitcher.mediaController.stickersScreen.findViewById(R.id.ivStickerSearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View banner = service.mKeyboardSwitcher.inputViewHolder.cricketScoreBannerView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getHeight() > 0);
        Rect bannerRect = new Rect(), field = new Rect();
        banner.getGlobalVisibleRect(bannerRect);
        // The field with its clear icon, and the close button beside it.
        for (View part : new View[] {service.mediaSearchController.binding.searchView.root,
                service.mediaSearchController.binding.biMediaSearch}) {
            part.getGlobalVisibleRect(field);
            assertFalse(bannerRect + " over " + field, Rect.intersects(bannerRect, field));
        }
    }
}
