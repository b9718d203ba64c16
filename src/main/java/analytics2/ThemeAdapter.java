package analytics2;

import kotlin.jvm.functions.Function0;

/** The {USER_NOW_AT} placeholder: the device's time now, in ms. */
public final class ThemeAdapter implements Function0 {
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
