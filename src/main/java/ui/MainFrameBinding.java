package ui;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.keyboard.layout.mainkeyboard.MainKeyboardView;

/**
 * View binding of the main keyboard frame in input_view.xml (id mainKeyboardFrame).
 */
public final class MainFrameBinding {
    public final ConstraintLayout root;
    public final Space emojiRowSpace;
    public final LazyView handwritingView;
    public final MainKeyboardView keyboardView;
    public final View v16dp;
    public final View v8dp1;
    public final View v8dp2;
    public final Space vHandwritingExtraHeight;
    public final View vHandwritingOverlay;

    public MainFrameBinding(ConstraintLayout root, Space emojiRowSpace, LazyView handwritingView,
            MainKeyboardView keyboardView, View v16dp, View v8dp1, View v8dp2,
            Space vHandwritingExtraHeight, View vHandwritingOverlay) {
        this.root = root;
        this.emojiRowSpace = emojiRowSpace;
        this.handwritingView = handwritingView;
        this.keyboardView = keyboardView;
        this.v16dp = v16dp;
        this.v8dp1 = v8dp1;
        this.v8dp2 = v8dp2;
        this.vHandwritingExtraHeight = vHandwritingExtraHeight;
        this.vHandwritingOverlay = vHandwritingOverlay;
    }
}
