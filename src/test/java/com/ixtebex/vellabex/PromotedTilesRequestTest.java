package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;


import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.LocalConfigServer;

/**
 * The tiles config is fetched from the tiles server (here the local replacement) and cached; text
 * typed in a field of an app that it names goes, through the tiles controller's request, to the
 * server, whose matching tile shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedTilesRequestTest {
    @Test
    public void textInACampaignAppsFieldShowsTheMatchingServerTile() throws Exception {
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
            assertEquals(1, view.binding.rvAppSuggestions.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }
}
