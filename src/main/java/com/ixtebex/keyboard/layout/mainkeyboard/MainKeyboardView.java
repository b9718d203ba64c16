package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import guide.LanguageToggleGuideController;
import java.util.HashSet;
import keyboard.KeyboardModel;
import keys.KeyInfo;
import preview.KeyDrawParams;
import preview.KeyPreviewChoreographer;
import preview.PreviewParams;
import sizing.KeySizes;
import words.SuggestedWords;

/**
 * The keyboard view of the input view, with the options the service sets on each start, the
 * preview of the pressed key above it and the word a gesture is making over it.
 */
public class MainKeyboardView extends KeyboardView {
    static final int GESTURE_PREVIEW_DISMISS_DELAY_MS = 200;

    public InputMethodService service;
    public EffectRenderView effectRenderView;
    public final DrawingPreviewPlacerView drawingPreviewPlacerView;
    public final LanguageToggleGuideController languageToggleGuide = new LanguageToggleGuideController();
    public final KeyDrawParams keyDrawParams = new KeyDrawParams();
    public final PreviewParams previewParams = new PreviewParams();
    public final KeyPreviewChoreographer previewChoreographer = new KeyPreviewChoreographer();
    public final Handler timerHandler = new Handler(Looper.getMainLooper());
    public final Resources viewResources;
    /** Keys redrawn since the last draw. */
    public final HashSet<KeyInfo> pendingInvalidations = new HashSet<>();
    private final Paint gesturePreviewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable dismissKeyPreview = this::dismissKeyPreview;
    private final Runnable dismissGesturePreview = () -> showGesturePreviewText(null);
    private boolean keyPreviewPopupEnabled;
    private boolean gestureInputEnabled;
    private boolean gestureInputSettingEnabled;
    private boolean mainDictionaryAvailable;
    private SuggestedWords suggestedWords = SuggestedWords.empty();
    private String gesturePreviewText;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawingPreviewPlacerView = new DrawingPreviewPlacerView(context);
        viewResources = context.getResources();
        gesturePreviewPaint.setTextAlign(Paint.Align.CENTER);
        gesturePreviewPaint.setTextSize(viewResources.getDimension(com.clusterdev.malayalamkeyboard.R.dimen.key_label_text_size));
        gesturePreviewPaint.setColor(labelPaint.getColor());
    }

    @Override
    public void setKeyboard(KeyboardModel keyboard) {
        // The preview sizes follow the ones worked out for the keyboard being shown.
        keyDrawParams.previewHeight = KeySizes.previewHeight;
        previewParams.previewWidth = KeySizes.previewWidth;
        super.setKeyboard(keyboard);
    }

    public void setKeyPreviewPopupEnabled(boolean enabled) {
        keyPreviewPopupEnabled = enabled;
    }

    /** The slide over the space bar moves the cursor without a preview of its own. */
    public void setSlidingKeyInputPreviewEnabled(boolean enabled) {
        drawingPreviewPlacerView.setVisibility(enabled ? VISIBLE : GONE);
    }

    /** Gesture typing is on only when the setting asks for it and the main dictionary is there. */
    public void setGestureSettings(boolean gestureInputEnabled, boolean previewEnabled, boolean trailEnabled) {
        gestureInputSettingEnabled = gestureInputEnabled;
        this.gestureInputEnabled = gestureInputEnabled && mainDictionaryAvailable;
    }

    public boolean isGestureInputEnabled() {
        return gestureInputEnabled;
    }

    public void setMainDictionaryAvailability(boolean available) {
        mainDictionaryAvailable = available;
        gestureInputEnabled = gestureInputSettingEnabled && available;
    }

    /** The suggestions shown in the strip; a gesture's preview word comes from them. */
    public void setSuggestions(SuggestedWords suggestedWords) {
        this.suggestedWords = suggestedWords;
    }

    /**
     * Shows the first suggestion of a gesture over the keyboard while the gesture goes on; at the
     * gesture's tail the word stays a moment and goes.
     */
    public void showGestureSuggestions(SuggestedWords suggestedWords, boolean isTail) {
        setSuggestions(suggestedWords);
        timerHandler.removeCallbacks(dismissGesturePreview);
        showGesturePreviewText(suggestedWords.isEmpty() ? null : suggestedWords.getWord(0));
        if (isTail) {
            timerHandler.postDelayed(dismissGesturePreview, GESTURE_PREVIEW_DISMISS_DELAY_MS);
        }
    }

    private void showGesturePreviewText(String text) {
        gesturePreviewText = text;
        invalidate();
    }

    @Override
    public void invalidateKey(KeyInfo key) {
        pendingInvalidations.add(key);
        super.invalidateKey(key);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pendingInvalidations.clear();
        if (gesturePreviewText != null) {
            canvas.drawText(gesturePreviewText, getWidth() / 2f, getPaddingTop() + gesturePreviewPaint.getTextSize(),
                    gesturePreviewPaint);
        }
    }

    @Override
    protected void onKeyPressed(KeyInfo key) {
        timerHandler.removeCallbacks(dismissKeyPreview);
        if (!keyPreviewPopupEnabled || key.code <= ' ' || key.label == null || getWindowToken() == null) {
            return;
        }
        previewChoreographer.showPreview(this, key, Math.max(key.width, previewParams.previewWidth),
                Math.max(key.height, keyDrawParams.previewHeight));
    }

    @Override
    protected void onKeyReleased(KeyInfo key) {
        timerHandler.postDelayed(dismissKeyPreview, PreviewParams.LINGER_TIMEOUT_MS);
    }

    private void dismissKeyPreview() {
        previewChoreographer.dismissPreview();
    }

    public void cancelPreviews() {
        timerHandler.removeCallbacks(dismissKeyPreview);
        dismissKeyPreview();
        dismissPopups();
    }

    @Override
    public void closing() {
        super.closing();
        timerHandler.removeCallbacksAndMessages(null);
        dismissKeyPreview();
        showGesturePreviewText(null);
    }

    @Override
    public boolean isPopupShown() {
        return previewChoreographer.isShowing();
    }
}
