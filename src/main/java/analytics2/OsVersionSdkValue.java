package analytics2;

import android.os.Build;
import kotlin.jvm.functions.Function0;

/** The {OS_VERSION_SDK} placeholder: the Android SDK level. */
public final class OsVersionSdkValue implements Function0 {
    @Override
    public final Object invoke() {
        return Build.VERSION.SDK_INT;
    }
}
