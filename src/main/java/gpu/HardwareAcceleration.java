package gpu;

import android.content.Context;
import android.inputmethodservice.InputMethodService;

/**
 * Asks the input-method service to draw its window hardware accelerated. Called from the service's
 * constructor, before its base context is attached.
 */
public final class HardwareAcceleration {
    private HardwareAcceleration() {}

    @SuppressWarnings("deprecation")
    public static boolean isEnabled(Context context) {
        return context instanceof InputMethodService && ((InputMethodService) context).enableHardwareAcceleration();
    }
}
