package com.ixtebex.clipboard.clipboardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import keyboard.inputview.KeyboardViewController;

/** The clipboard page shown in place of the keyboard; switcher shows the keyboard again. */
public final class ClipboardView extends FrameLayout {
    public KeyboardViewController switcher;

    public ClipboardView(Context context) {
        super(context);
    }

    public ClipboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
