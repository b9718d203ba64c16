package analytics2;

import android.os.Build;
import kotlin.jvm.functions.Function0;

/** The {OS_VERSION} placeholder: the Android release. */
public final class OsVersionValue implements Function0 {
    @Override
    public final Object invoke() {
        return Build.VERSION.RELEASE;
    }
}
