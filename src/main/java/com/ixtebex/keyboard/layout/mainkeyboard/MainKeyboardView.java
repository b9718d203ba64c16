package com.ixtebex.keyboard.layout.mainkeyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The keyboard view of the input view, with the options the service sets on each start.
 */
public class MainKeyboardView extends KeyboardView {
    private boolean keyPreviewPopupEnabled;
    private boolean slidingKeyInputPreviewEnabled;
    private boolean gestureInputEnabled;
    private boolean mainDictionaryAvailable;

    public MainKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyPreviewPopupEnabled(boolean enabled) {
        keyPreviewPopupEnabled = enabled;
    }

    public void setSlidingKeyInputPreviewEnabled(boolean enabled) {
        slidingKeyInputPreviewEnabled = enabled;
    }

    public void setGestureSettings(boolean gestureInputEnabled, boolean previewEnabled, boolean trailEnabled) {
        this.gestureInputEnabled = gestureInputEnabled && mainDictionaryAvailable;
    }

    public void setMainDictionaryAvailability(boolean available) {
        mainDictionaryAvailable = available;
    }

    public void cancelPreviews() {
        dismissPopups();
    }
}
