package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {FIREBASE_INSTANCE_ID} placeholder: the stored Firebase app-instance id, if any. */
public final class ApplyFontContinuation implements Function0 {
    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.prefs.getString("firebase_app_instance_id", null);
    }
}
