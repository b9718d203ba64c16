package paramvalues;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {USER_UUID} placeholder (kind 1): the user's id. */
public final class UserUuidValue implements Function0 {
    public final int kind;

    public UserUuidValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.getUserUuid();
    }
}
