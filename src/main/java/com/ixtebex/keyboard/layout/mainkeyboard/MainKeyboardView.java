package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.ixtebex.keyboard.layout.preview.KeyPreviewView;
import com.ixtebex.keyboard.view.effects.EffectRenderView;
import keys.KeyInfo;

/**
 * The keyboard view of the input view, with the options the service sets on each start and the
 * preview of the pressed key above it.
 */
public class MainKeyboardView extends KeyboardView {
    public InputMethodService service;
    public EffectRenderView effectRenderView;
    public final DrawingPreviewPlacerView drawingPreviewPlacerView;
    private final PopupWindow previewWindow = new PopupWindow();
    private boolean keyPreviewPopupEnabled;
    private boolean gestureInputEnabled;
    private boolean mainDictionaryAvailable;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawingPreviewPlacerView = new DrawingPreviewPlacerView(context);
        previewWindow.setClippingEnabled(false);
        previewWindow.setTouchable(false);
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
        this.gestureInputEnabled = gestureInputEnabled && mainDictionaryAvailable;
    }

    public boolean isGestureInputEnabled() {
        return gestureInputEnabled;
    }

    public void setMainDictionaryAvailability(boolean available) {
        mainDictionaryAvailable = available;
    }

    @Override
    protected void onKeyPressed(KeyInfo key) {
        if (!keyPreviewPopupEnabled || key.code <= ' ' || key.label == null || getWindowToken() == null) {
            return;
        }
        KeyPreviewView preview = KeyPreviewView.obtain(getContext(), key.code, key.label);
        if (preview.getParent() != null) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        previewWindow.setContentView(preview);
        previewWindow.setWidth(key.width);
        previewWindow.setHeight(key.height);
        int[] location = new int[2];
        getLocationInWindow(location);
        previewWindow.showAtLocation(this, Gravity.NO_GRAVITY, location[0] + getPaddingLeft() + key.x,
                location[1] + getPaddingTop() + key.y - key.height);
    }

    @Override
    protected void onKeyReleased(KeyInfo key) {
        previewWindow.dismiss();
    }

    public void cancelPreviews() {
        previewWindow.dismiss();
        dismissPopups();
    }

    @Override
    public boolean isPopupShown() {
        return previewWindow.isShowing();
    }
}
