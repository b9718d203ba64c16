package com.google.android.gms.internal.mlkit_vision_digital_ink;

import android.widget.Toast;

import app.module.AppModule;

/**
 * Stands for the app's toast helper that R8 merged under this name: shows the text for the given
 * Toast duration (or a string resource, briefly) over the app's context.
 */
public final class vb0 {
    private vb0() {}

    public static void a(CharSequence text, int duration) {
        Toast.makeText(AppModule.getAppContext(), text, duration).show();
    }

    /** Shows the string resource briefly. */
    public static void b(int textRes) {
        Toast.makeText(AppModule.getAppContext(), textRes, Toast.LENGTH_SHORT).show();
    }
}
