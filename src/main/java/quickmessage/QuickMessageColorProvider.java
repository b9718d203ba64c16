/*
 * Exposes a shared singleton whose a() returns the current theme's surface colour value after
 * passing it through g40.d.
 */
package quickmessage;

import com.google.android.gms.internal.mlkit_vision_digital_ink.g40;

import m1.c0_2;

import theme.AppColors;

public final class QuickMessageColorProvider implements c0_2 {
    public static final QuickMessageColorProvider INSTANCE = new QuickMessageColorProvider();

    @Override
    public final long a() {
        return g40.d(AppColors.current.surface.value);
    }
}
