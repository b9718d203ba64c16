package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;

import com.squareup.moshi.JsonAdapter;

import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;
import utils.MoshiProvider;
import vellabex.viewholders.AutoSizeViewHolder;
import vellabex.viewholders.CardTileViewHolder;

/**
 * The tiles config is fetched from the tiles server (here the local replacement) and cached; text
 * typed in a field of an app that it names goes, through the tiles controller's request, to the
 * server, whose matching tile shows beside the search tile reading that text, and a tap on the
 * matching tile opens its link (through the tile click handler and the controller); each tile type
 * has its own holder (a search tile a text tile, an install card a card).
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedTilesRequestTest {
    @Test
    public void textInACampaignAppsFieldShowsTheMatchingServerTileWhoseTapOpensItsLink() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            TestKeyboard.startAppAndFetchConfig("promoted_tiles_url");
            EditText editText = TestKeyboard.newEditor();
            SoftKeyboard service = TestKeyboard.startFor(editText);
            VellaBex vellaBex = service.vellaBex;
            for (int i = 0; i < 100 && vellaBex.configFetcher.cache.cached.url == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            EditorInfo info = new EditorInfo();
            InputConnection connection = editText.onCreateInputConnection(info);
            info.packageName = "com.example.chat";
            ((InputMethod) service.onCreateInputMethodInterface()).restartInput(connection, info);
            service.onStartInputView(info, false);

            editText.setText("rain");
            editText.setSelection(4);
            service.onUpdateSelection(0, 0, 4, 4, -1, -1);
            VellaBexController controller = service.vellaBexController;
            for (int i = 0; i < 150 && controller.lazyView.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("rain", controller.getSearchQuery());
            assertEquals(View.VISIBLE, controller.lazyView.getVisibility());
            VellaBexView view = controller.lazyView.getInflatedView(VellaBexView.class);
            assertEquals("Suggested apps", view.binding.tvPromotedSuggestions.getText().toString());
            assertEquals(2, view.binding.rvAppSuggestions.getAdapter().getItemCount());

            RecyclerView list = view.binding.rvAppSuggestions;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            // The served search tile shows the typed text.
            assertEquals("rain", ((AutoSizeViewHolder) list.getChildViewHolder(list.getChildAt(1))).binding.title.getText().toString());
            list.getChildAt(0).performClick();

            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://127.0.0.1:8765/weather", opened.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void eachTileShowsInItsTypesHolderAndACardTapOpensItsLink() throws Exception {
        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        VellaBexController controller = service.vellaBexController;
        JsonAdapter<AppSuggestionModel> json = MoshiProvider.moshi.adapter(AppSuggestionModel.class);
        controller.showTiles(Arrays.asList(
                json.fromJson("{\"id\":\"s\",\"type\":\"search\",\"title\":\"Search\"}"),
                json.fromJson("{\"id\":\"w\",\"title\":\"Weather\",\"card_type\":\"install_card\","
                        + "\"url\":\"http://127.0.0.1:8765/weather\"}")), "Suggested apps", "rain", null, null);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = controller.lazyView.getInflatedView(VellaBexView.class).binding.rvAppSuggestions;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        AutoSizeViewHolder search = (AutoSizeViewHolder) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("Search", search.binding.title.getText().toString());
        CardTileViewHolder card = (CardTileViewHolder) list.getChildViewHolder(list.getChildAt(1));
        card.binding.root.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8765/weather", opened.getDataString());
    }
}
