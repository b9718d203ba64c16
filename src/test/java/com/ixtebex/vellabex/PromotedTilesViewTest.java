package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.MoshiProvider;

/**
 * The keyboard's promoted tiles: the controller shows a tile in the input view's tiles panel, and
 * its close button hides the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedTilesViewTest {
    @Test
    public void shownTileIsListedAndCloseHidesThePanel() throws Exception {
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);

        VellaBexController controller = service.vellaBexController;
        AppSuggestionModel tile = MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                .fromJson("{\"title\":\"Weather\",\"url\":\"http://127.0.0.1:8765/weather\"}");
        controller.showTiles(Collections.singletonList(tile), "Suggested apps", "rain", null, null);
        shadowOf(Looper.getMainLooper()).idle();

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
}
