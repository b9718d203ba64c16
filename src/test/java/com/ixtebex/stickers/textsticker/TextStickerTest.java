package com.ixtebex.stickers.textsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import app.features.FeatureButtonState;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.keyboard.KeyboardServiceTest;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.stickers.types.textsticker.TextStickerCanvas;
import com.ixtebex.topview.KeyboardTopSectionView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import keyboard.inputview.KeyboardViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The text sticker: typed text shown as a sticker above the keyboard, which a tap sends to the editor. */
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
    public void theTypedStickersPreviewIsASquareAboveTheTopBarWhoseButtonsStillTakeTouches() {
        // The app set up as at its start: the bar's buttons are those of this run's config.
        IxteBexApplication.initialized = false;
        IxteBexApplication.init(RuntimeEnvironment.getApplication());
        SoftKeyboard service = startShownFor(TestKeyboard.newEditor());
        // The system shows the input view's frame.
        ReflectionHelpers.setField(service, "mDecorViewVisible", true);
        ReflectionHelpers.setField(service, "mShowInputRequested", true);
        service.updateInputViewShown();
        service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView.controller
                .onFeatureClicked(FeatureButtonState.FeatureButton.TEXT_STICKER);
        shadowOf(Looper.getMainLooper()).idle();
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), 'h');
        KeyboardServiceTest.tap(service.mKeyboardSwitcher.getMainKeyboardView(), 'i');
        shadowOf(Looper.getMainLooper()).idle();

        TextStickerCanvas canvas = service.textStickerManager.canvasView.getInflatedView(TextStickerCanvas.class);
        int size = canvas.getResources().getDimensionPixelSize(R.dimen.text_sticker_size);
        assertEquals("hi", service.textStickerManager.getText());
        assertEquals(size, canvas.getWidth());
        assertEquals(size, canvas.getHeight());
        // The preview sits above the top bar, in the part of the window the service makes touchable.
        KeyboardTopSectionView bar = service.mKeyboardSwitcher.inputViewHolder.keyboardTopSectionView;
        View preview = service.textStickerManager.canvasView;
        InputMethodService.Insets insets = new InputMethodService.Insets();
        service.onComputeInsets(insets);
        assertEquals(bar.getTop(), insets.visibleTopInsets);
        assertTrue(preview.getBottom() < bar.getTop());
        assertTrue(insets.touchableRegion.contains(preview.getLeft(), preview.getTop())
                && insets.touchableRegion.contains(preview.getRight() - 1, preview.getBottom() - 1));

        // A touch on the bar's themes button reaches it and opens the menu.
        View row = bar.featureRow;
        List<FeatureButtonState> buttons = service.topViewController.featureButtons;
        int themes = 0;
        while (buttons.get(themes).button != FeatureButtonState.FeatureButton.THEMES) {
            themes++;
        }
        float x = row.getWidth() * (themes + 0.5f) / buttons.size();
        float y = bar.getTop() + row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = service.mKeyboardSwitcher.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KeyboardViewController.PanelType.UNIFIED_MENU, service.mKeyboardSwitcher.currentPage);
    }
}
