package analytics2;

import android.os.Build;
import kotlin.jvm.functions.Function0;

/** The {DEVICE_MODEL} placeholder: the device's model. */
public final class ScreenController implements Function0 {
    @Override
    public final Object invoke() {
        return Build.MODEL;
    }
}
