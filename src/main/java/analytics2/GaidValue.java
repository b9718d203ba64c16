package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {GAID} placeholder: the stored advertising id, if any. */
public final class GaidValue implements Function0 {
    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.prefs.getString("gaid", null);
    }
}
