// Stands for Compose ui-graphics' Color(int) under the R8 name the voice bar calls (g40.d): an ARGB
// int as a packed colour value. Hands on to the library.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import androidx.compose.ui.graphics.ColorKt;

public final class g40 {
    private g40() {}

    public static long d(int argb) {
        return ColorKt.Color(argb);
    }
}
