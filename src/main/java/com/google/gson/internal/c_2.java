package com.google.gson.internal;

import android.view.View;

import keyboard.inputview.KeyboardViewController;
import ui.HandwritingBinding;
import views.InflateListener;

/**
 * The input view's handwriting page listener, which R8 put under this name: once the lazy
 * handwritingView inflates the panel, the service's handwriting controller gets its binding.
 */
public final class c_2 implements InflateListener {
    public final KeyboardViewController switcher;

    public c_2(KeyboardViewController switcher) {
        this.switcher = switcher;
    }

    @Override
    public final void onInflated(View view) {
        this.switcher.service.handwritingController.binding = HandwritingBinding.bind(view);
    }
}
