package com.ixtebex.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clusterdev.malayalamkeyboard.R;

/**
 * The root of the keyboard's input view: the top section, the main keyboard and the pages shown
 * in its place, laid out by constraints.
 */
public final class InputView extends ConstraintLayout {

    public InputView(Context context) {
        super(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Space the current keyboard asks for above its first row, in pixels. */
    public final void setKeyboardTopPadding(int topPadding) {
        View mainKeyboardFrame = findViewById(R.id.mainKeyboardFrame);
        mainKeyboardFrame.setPadding(mainKeyboardFrame.getPaddingLeft(), topPadding,
                mainKeyboardFrame.getPaddingRight(), mainKeyboardFrame.getPaddingBottom());
    }
}
