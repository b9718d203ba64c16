package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {SESSION_UUID} placeholder: the keyboard session's id. */
public final class Preconditions implements Function0 {
    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.keyboardSessionUuid;
    }
}
