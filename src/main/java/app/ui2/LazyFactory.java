/*
 * Zero-argument factory whose result depends on kind. Kind 0 gives the DefaultIndication singleton
 * and kind 1 gives Unit. Any other kind builds an InkSettings from a builder seeded with a kh_2
 * instance and passed through SettingsSetup's prepare and complete steps, in that order.
 */
package app.ui2;

import com.google.android.gms.internal.mlkit_vision_digital_ink.kh_2;

public final class LazyFactory implements functions.Action {
    public final int kind;

    public LazyFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    int marker = androidx.compose.foundation.g_2.a;
                    return DefaultIndication.INSTANCE;
                }
            case 1:
                return base.Unit.INSTANCE;
            default:
                {
                    kh_2 defaultBehavior = new kh_2();
                    model.InkSettings.Builder settings = new model.InkSettings.Builder(defaultBehavior);
                    configurators.SettingsSetup.prepare(settings);
                    configurators.SettingsSetup.complete(settings);
                    base.Unit unit = base.Unit.INSTANCE;
                    // Each call of this branch builds a new settings object.
                    return new model.InkSettings(builders.Builds.build(settings));
                }
        }
    }
}
