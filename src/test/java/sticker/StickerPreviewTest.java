package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.stickers.common.StickerScreenViewModel;
import com.example.android.softkeyboard.stickers.common.StickersScreen;
import com.ixtebex.keyboard.TestKeyboard;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The sticker preview: a sticker tapped on the sticker tab is shown large, stepped through with next and back, and sent. */
@RunWith(RobolectricTestRunner.class)
public class StickerPreviewTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Puts two stickers in place, starts the keyboard on editor and taps the first sticker. */
    private static SoftKeyboard openFirstSticker(EditText editor) throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        File stickers = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stickers");
        stickers.mkdirs();
        for (String name : new String[] {"sun.png", "heart.png"}) {
            Files.copy(Paths.get("stubs/remoteconfig/media/" + name), new File(stickers, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        service.topViewCallbacks.openStickerScreen();
        shadowOf(Looper.getMainLooper()).idle();
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 900);
        StickersScreen screen = service.mKeyboardSwitcher.mediaController.stickersScreen;
        RecyclerView grid = ((ViewPager) screen.findViewById(R.id.stickerContainer)).findViewWithTag(0);
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void aTappedStickerIsPreviewedSteppedThroughAndSent() throws Exception {
        EditText editor = TestKeyboard.newEditor();
        List<String> received = new ArrayList<>();
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload.getClip().getDescription().getMimeType(0));
            return null;
        });
        SoftKeyboard service = openFirstSticker(editor);

        View input = service.mKeyboardSwitcher.inputViewHolder.root;
        View preview = input.findViewById(R.id.stickerPromptImage);
        assertNotNull(preview);
        StickersScreen screen = service.mKeyboardSwitcher.mediaController.stickersScreen;
        StickerPreviewCallback callback = ReflectionHelpers.<StickerScreenViewModel>getField(screen,
                "stickerScreenViewModel").getPreview();
        assertEquals(0, callback.position);
        input.findViewById(R.id.stickerPromptNext).performClick();
        assertEquals(callback.stickers.get(1), callback.currentSticker);
        assertEquals(callback.stickers.get(1), callback.presenter.getSticker());
        input.findViewById(R.id.stickerPromptBack).performClick();
        assertEquals(callback.stickers.get(0), callback.presenter.getSticker());

        View send = input.findViewById(R.id.stickerPromptSend);
        waitFor(send::hasOnClickListeners);
        send.performClick();
        waitFor(() -> !received.isEmpty());
        assertEquals("image/webp", received.get(0));
        waitFor(() -> input.findViewById(R.id.stickerPromptSend) == null);
        assertNull(input.findViewById(R.id.stickerPromptSend));
    }

    @Test
    public void theNextStickerCannotBeSentBeforeItLoads() throws Exception {
        EditText editor = TestKeyboard.newEditor();
        SoftKeyboard service = openFirstSticker(editor);

        View input = service.mKeyboardSwitcher.inputViewHolder.root;
        View send = input.findViewById(R.id.stickerPromptSend);
        waitFor(send::hasOnClickListeners);
        input.findViewById(R.id.stickerPromptNext).performClick();
        // Until the next sticker has loaded, send must not send the one before.
        assertFalse(send.hasOnClickListeners());
    }
}
