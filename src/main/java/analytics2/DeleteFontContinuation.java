package analytics2;

import kotlin.jvm.functions.Function0;

/** The {APP_VERSION} placeholder: the app's version name. */
public final class DeleteFontContinuation implements Function0 {
    @Override
    public final Object invoke() {
        return "17.7.1";
    }
}
