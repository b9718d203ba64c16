package com.ixtebex.stickers.textsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import app.features.FeatureButtonState;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.KeyboardServiceTest;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The text sticker: typed text shown as a sticker over the keys, which a tap sends to the editor. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The keyboard started on editor, its input window shown over the editor's activity. */
    private static SoftKeyboard startShownFor(EditText editor) {
        SoftKeyboard service = TestKeyboard.startFor(editor);
        ((Activity) editor.getContext()).getWindowManager().addView(service.getWindow().getWindow().getDecorView(),
                new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL));
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void textStickerPickedOnAnEmptyFieldFollowsTheTypingAndATapSendsIt() throws Exception {
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        EditText editor = TestKeyboard.newEditor();
        List<String> received = new ArrayList<>();
        editor.setOnReceiveContentListener(new String[] {"image/*"}, (view, payload) -> {
            received.add(payload.getClip().getDescription().getMimeType(0));
            return null;
        });
        SoftKeyboard service = startShownFor(editor);
        // Picked on the empty field, the sticker then follows the typing.
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.controller
                .onFeatureClicked(FeatureButtonState.FeatureButton.TEXT_STICKER);
        shadowOf(Looper.getMainLooper()).idle();
        service.onCodeInput('h', -1, -1, 0);
        service.onCodeInput('i', -1, -1, 0);
        shadowOf(Looper.getMainLooper()).idle();

        TextStickerCanvas canvas = service.textStickerManager.canvasView.getInflatedView(TextStickerCanvas.class);
        assertNotNull(canvas);
        assertEquals(View.VISIBLE, service.textStickerManager.canvasView.getVisibility());
        assertEquals("hi", service.textStickerManager.getText());
        assertNotNull(canvas.bitmap);
        canvas.performClick();
        waitFor(() -> !received.isEmpty());
        assertEquals("image/webp", received.get(0));
    }

    @Test
    public void theTypedStickersPreviewKeepsItsSquareSize() {
        SoftKeyboard service = startShownFor(TestKeyboard.newEditor());
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.controller
                .onFeatureClicked(FeatureButtonState.FeatureButton.TEXT_STICKER);
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), 'h');
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), 'i');
        View root = service.mKeyboardSwitcher.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());

        TextStickerCanvas canvas = service.textStickerManager.canvasView.getInflatedView(TextStickerCanvas.class);
        int size = root.getResources().getDimensionPixelSize(R.dimen.text_sticker_size);
        assertEquals("hi", service.textStickerManager.getText());
        assertEquals(size, canvas.getWidth());
        assertEquals(size, canvas.getHeight());
    }
}
