package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {META_ANON_ID} placeholder (kind 0): the Meta SDK's anonymous id, if stored. */
public final class MetaAnonIdValue implements Function0 {
    public final int kind;

    public MetaAnonIdValue(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.prefs.getString("meta_anon_id", null);
    }
}
