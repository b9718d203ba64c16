package com.ixtebex.vellabex;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PillAdapter;
import app.callbacks.TilesPage;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import utils.MoshiProvider;

/** A tap on a pill of the shown tiles (PillAdapter's click) opens the pill's campaign page. */
@RunWith(RobolectricTestRunner.class)
public class TilePillTapTest {
    @Test
    public void tappingAPillLoadsItsCampaignPage() throws Exception {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        VellaBexController controller = service.vellaBexController;
        TilePillModel pill = new TilePillModel("Food", "food", null, null, null, null, null);
        controller.setActivePackage("com.example.chat");
        controller.setCampaign(new PromotedTileCampaignModel("default", false, true, Collections.emptyList()));
        controller.activeResult = new TilesPage("first", null, Collections.emptyList(), new VellaBexResponse(0, "Suggested apps",
                null, Collections.emptyList(), null, null, null, null, false, "http://127.0.0.1:8765/tiles/page/",
                Collections.singletonList(pill), null, null));
        AppSuggestionModel tile = MoshiProvider.moshi.adapter(AppSuggestionModel.class)
                .fromJson("{\"title\":\"Weather\",\"url\":\"http://127.0.0.1:8765/weather\"}");
        controller.showTiles(Collections.singletonList(tile), "Suggested apps", "rain", null, null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView pills = controller.lazyView.getInflatedView(VellaBexView.class).binding.rvTilePills;
        pills.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pills.layout(0, 0, 1080, 200);
        ((PillAdapter.PillViewHolder) pills.getChildViewHolder(pills.getChildAt(0))).binding.pillContainer.performClick();

        assertSame(pill, ((PromotedTile.TilePillTile) controller.pendingTrigger).pill);
    }
}
