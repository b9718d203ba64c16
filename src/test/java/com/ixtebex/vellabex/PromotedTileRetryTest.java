package com.ixtebex.vellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.keyboard.TestKeyboard;

import config.RemoteConfig;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remoteconfig.LocalConfigServer;
import vellabex.viewholders.RetryTileViewHolder;

/**
 * A tiles request that fails (the tiles server is down) shows the retry tile; a tap on it, once the
 * server is back, asks again and the server's tiles show.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotedTileRetryTest {
    @Test
    public void aFailedRequestShowsTheRetryTileWhoseTapBringsTheTiles() throws Exception {
        LocalConfigServer server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        waitFor(() -> !RemoteConfig.getString("promoted_tiles_url").isEmpty());
        EditText editText = TestKeyboard.newEditor();
        SoftKeyboard service = TestKeyboard.startFor(editText);
        waitFor(() -> service.vellaBex.configFetcher.cache.cached.url != null);
        server.stop();

        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.chat";
        ((InputMethod) service.onCreateInputMethodInterface()).restartInput(editText.onCreateInputConnection(info), info);
        service.onStartInputView(info, false);
        editText.setText("rain");
        editText.setSelection(4);
        service.onUpdateSelection(0, 0, 4, 4, -1, -1);
        VellaBexController controller = service.vellaBexController;
        waitFor(() -> controller.lazyView.getVisibility() == View.VISIBLE);
        RecyclerView list = controller.lazyView.getInflatedView(VellaBexView.class).binding.rvAppSuggestions;
        layOut(list);
        RecyclerView.ViewHolder last = list.getChildViewHolder(list.getChildAt(list.getChildCount() - 1));
        assertTrue(last instanceof RetryTileViewHolder);

        server = LocalConfigServer.start(LocalConfigServer.DEFAULT_PORT, Paths.get(LocalConfigServer.DEFAULT_FILE));
        try {
            ((RetryTileViewHolder) last).binding.root.performClick();
            RecyclerView shown = list;
            waitFor(() -> shown.getAdapter().getItemCount() > 0
                    && !((VellaBexView2) shown.getAdapter()).getDiffer().getCurrentList().get(0).getSuggestion().isError());
            VellaBexView2 adapter = (VellaBexView2) list.getAdapter();
            assertEquals("Weather", adapter.getDiffer().getCurrentList().get(0).getSuggestion().label());
            layOut(list);
            assertTrue(!(list.getChildViewHolder(list.getChildAt(0)) instanceof RetryTileViewHolder));
        } finally {
            server.stop();
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
