package analytics2;

import kotlin.jvm.functions.Function0;

/** The {APP_VERSION_CODE} placeholder: the app's version code. */
public final class FallbackFontContinuation implements Function0 {
    @Override
    public final Object invoke() {
        return 11771;
    }
}
