package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import keys.KeyInfo;
import layout.TilesLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import remoteconfig.LocalConfigServer;

import utils.MoshiProvider;

/**
 * The keyboard's promoted tiles: the controller shows a tile in the input view's tiles panel, and
 * its close button hides the panel; shown, the tiles stand on the keys, over the score banner, and
 * both the keys and the tiles take a finger through the window.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedTilesViewTest {
    @Test
    public void shownTileIsListedAndCloseHidesThePanel() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        TestKeyboard.addWindow(service, editText);

        VellaBexController controller = service.vellaBexController;
        AppSuggestionModel tile = MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                .fromJson("{\"title\":\"Weather\",\"url\":\"http://127.0.0.1:8765/weather\"}");
        controller.showTiles(Collections.singletonList(tile), "Suggested apps", "rain", null, null);
        // Laid out in the keyboard's window, the tiles ask for no new layout while the insets stay the
        // same, so the main looper goes idle.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertFalse(controller.lazyView.isLayoutRequested());

        VellaBexView view = controller.lazyView.getInflatedView(VellaBexView.class);
        assertEquals(View.VISIBLE, controller.lazyView.getVisibility());
        assertEquals("Suggested apps", view.binding.tvPromotedSuggestions.getText().toString());
        assertEquals(1, view.binding.rvAppSuggestions.getAdapter().getItemCount());
        assertEquals(View.GONE, view.binding.vTilesTouchBlocker.getVisibility());

        view.binding.ivPromotedSuggestionsToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.getClosed());
        assertEquals(View.GONE, controller.lazyView.getVisibility());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void withTilesShowingAFingerOnATopRowKeyTypesItsLetter() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        Window window = TestKeyboard.addWindow(service, editText);
        // Two rows of tiles, taller than the top section.
        List<AppSuggestionModel> tiles = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            tiles.add(MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                    .fromJson("{\"title\":\"Tile " + i + "\",\"url\":\"http://127.0.0.1:8765/t" + i + "\"}"));
        }
        service.vellaBexController.showTiles(tiles, "Suggested apps", "", null, null);
        shadowOf(Looper.getMainLooper()).idle();

        MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
        KeyInfo key = keys.getKeyboard().getKeyByCode('r');
        touchThroughTheWindow(service, window, keys, key.x + key.width / 2, key.y + key.height / 2);
        assertEquals("r", editText.getText().toString());
        VellaBexView view = service.vellaBexController.lazyView.getInflatedView(VellaBexView.class);
        touchThroughTheWindow(service, window, view.binding.ivPromotedSuggestionsToggle, 10, 10);
        assertTrue(service.vellaBexController.getClosed());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void overTheScoreBannerAFingerOnATileOpensIt() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            TestKeyboard.startAppAndFetchConfig("cricket_score_banner");
            EditText editText = TestKeyboard.newEditor();
            SoftKeyboard service = TestKeyboard.startFor(editText);
            Window window = TestKeyboard.addWindow(service, editText);
            assertEquals(View.VISIBLE, service.qualaRiaScore.bannerView.getVisibility());
            AppSuggestionModel tile = MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                    .fromJson("{\"title\":\"Weather\",\"url\":\"http://127.0.0.1:8765/weather\"}");
            service.vellaBexController.showTiles(Collections.singletonList(tile), "Suggested apps", "rain", null, null);
            shadowOf(Looper.getMainLooper()).idle();

            View shown = service.vellaBexController.lazyView.getInflatedView(VellaBexView.class).binding.rvAppSuggestions.getChildAt(0);
            // Low on the tile, where the banner lies under it.
            touchThroughTheWindow(service, window, shown, shown.getWidth() / 2, shown.getHeight() * 3 / 4);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("http://127.0.0.1:8765/weather", opened.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void aFingerOnTheSearchTileLeavesTheFieldHoldingItsText() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            TestKeyboard.startAppAndFetchConfig("promoted_tiles_url");
            EditText editText = TestKeyboard.newEditor();
            SoftKeyboard service = TestKeyboard.startFor(editText);
            for (int i = 0; i < 100 && service.vellaBex.configFetcher.cache.cached.url == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            EditorInfo info = new EditorInfo();
            info.packageName = "com.example.tester";
            ((InputMethod) service.onCreateInputMethodInterface()).restartInput(editText.onCreateInputConnection(info), info);
            service.onStartInputView(info, false);
            Window window = TestKeyboard.addWindow(service, editText);
            MainKeyboardView keys = service.mKeyboardSwitcher.getMainKeyboardView();
            for (char letter : "rain".toCharArray()) {
                KeyInfo key = keys.getKeyboard().getKeyByCode(letter);
                touchThroughTheWindow(service, window, keys, key.x + key.width / 2, key.y + key.height / 2);
            }
            VellaBexController controller = service.vellaBexController;
            // Tiles are asked for after every letter; waits for those of the whole word.
            for (int i = 0; i < 150 && (controller.lazyView.getVisibility() != View.VISIBLE || !"rain".equals(controller.getLastQuery())); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            View searchTile = controller.lazyView.getInflatedView(VellaBexView.class).binding.rvAppSuggestions.getChildAt(1);
            touchThroughTheWindow(service, window, searchTile, searchTile.getWidth() / 2, searchTile.getHeight() / 2);
            assertEquals("rain", editText.getText().toString());
            assertEquals(View.GONE, controller.lazyView.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** A finger at a point of the view, through the window's decor view, where the touchable region must take it. */
    private static void touchThroughTheWindow(SoftKeyboard service, Window window, View view, int x, int y) {
        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(insets.touchableRegion.contains(at[0] + x, at[1] + y));
        long now = SystemClock.uptimeMillis();
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        window.getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void scrollableTilesOpenAtTheirPageOnceTheDifferHasThem() throws Exception {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        VellaBexController controller = service.vellaBexController;
        List<AppSuggestionModel> tiles = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            tiles.add(MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                    .fromJson("{\"id\":\"t" + i + "\",\"title\":\"Tile " + i + "\",\"url\":\"http://127.0.0.1:8765/t" + i + "\"}"));
        }
        VellaBexResponse response = new VellaBexResponse(0, "Deals", TilesLayout.PRODUCT_TILES_V3, tiles, null, null,
                null, null, false, null, null, null, null);
        controller.showTiles(tiles, "Deals", "deal", response, 5);
        shadowOf(Looper.getMainLooper()).idle();

        VellaBexView view = controller.lazyView.getInflatedView(VellaBexView.class);
        view.binding.rvAppSuggestions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.binding.rvAppSuggestions.layout(0, 0, 1080, 400);
        assertNull(view.horizontalLayoutManager.findViewByPosition(0));
        assertNotNull(view.horizontalLayoutManager.findViewByPosition(5));
    }
}
