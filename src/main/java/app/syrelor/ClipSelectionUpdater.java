/*
 * Enables or dims the paste button from two integers supplied by the caller.
 */
package app.syrelor;

import android.widget.TextView;

import app.ui.PasteBinding;

import nu.Function2;

import zt.Unit;

public final class ClipSelectionUpdater implements Function2 {

    public final ClipHandlerHolder handler;
    public final PasteBinding binding;

    public ClipSelectionUpdater(ClipHandlerHolder clipHandlerHolder, PasteBinding pasteBinding) {
        this.handler = clipHandlerHolder;
        this.binding = pasteBinding;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue = ((Integer) first).intValue();
        int intValue2 = ((Integer) second).intValue();
        // getClass() here acts only as a null check on handler.
        this.handler.getClass();
        PasteBinding pasteBinding = this.binding;
        TextView textView = pasteBinding.pasteButton;
        // The button is enabled only when the second value is positive and differs from the first:
        // (3, 5) enables it at alpha 1, while (5, 5) or (0, 0) disables it and dims it to 0.5.
        boolean isEnabled = intValue2 > 0 && intValue != intValue2;
        textView.setEnabled(isEnabled);
        textView.setAlpha(isEnabled ? 1.0f : 0.5f);
        return Unit.INSTANCE;
    }
}
