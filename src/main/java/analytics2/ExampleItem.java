package analytics2;

import com.ixtebex.settings.AppSettings;
import kotlin.jvm.functions.Function0;

/** The {INSTALLATION_ID} placeholder: this installation's id. */
public final class ExampleItem implements Function0 {
    @Override
    public final Object invoke() {
        return AppSettings.INSTANCE.getInstallationId();
    }
}
