package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {FIRST_OPEN_MS} placeholder (kind 0): when the app was first opened, in ms. */
public final class FirstOpenMsValue implements Function0 {
    public final int kind;

    public FirstOpenMsValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.getFirstOpenMs();
    }
}
