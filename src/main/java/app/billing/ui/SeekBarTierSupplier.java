/*
 * Supplies one of two values, chosen by kind. Kind 0 serializes a Map to JSON with the shared
 * Moshi instance. Any other kind returns four seek bar progress positions for the tiered setting
 * named by a SettingsItemSeekBarView. target is cast per kind, so it must match the kind given.
 */
package app.billing.ui;

import com.ixtebex.settings.SeekBarSettingRegistry;
import com.ixtebex.settings.TieredSeekBarSetting;
import com.ixtebex.settings.ui.SeekBarSettingsItemView;
import com.ixtebex.settings.ui.SettingsItemSeekBarView;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import utils.MoshiProvider;

import autofill.PremiumFeedbackCallback;

public final class SeekBarTierSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SeekBarTierSupplier(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Map eventParams = (Map) obj;
                return MoshiProvider.moshi.adapter(Map.class).toJson(eventParams);
            default:
                SeekBarSettingsItemView seekBarSettingsItemView = (SettingsItemSeekBarView) obj;
                int defaultIndex = SettingsItemSeekBarView.DEFAULT_INDEX;
                String settingsName = seekBarSettingsItemView.getSettingsName();
                settingsName.getClass();
                // Each conversion below looks the setting up again by name in
                // SeekBarSettingRegistry. The getClass calls throw NullPointerException if the
                // view returns a null name.
                if (SeekBarSettingRegistry.getSeekBarSetting(settingsName) instanceof TieredSeekBarSetting) {
                    String settingsName2 = seekBarSettingsItemView.getSettingsName();
                    settingsName2.getClass();
                    int progress90 = SeekBarSettingRegistry.getSeekBarSetting(settingsName2).toProgress(0.9f);
                    String settingsName3 = seekBarSettingsItemView.getSettingsName();
                    settingsName3.getClass();
                    int progress100 = SeekBarSettingRegistry.getSeekBarSetting(settingsName3).toProgress(1.0f);
                    String settingsName4 = seekBarSettingsItemView.getSettingsName();
                    settingsName4.getClass();
                    int progress112 = SeekBarSettingRegistry.getSeekBarSetting(settingsName4).toProgress(1.12f);
                    String settingsName5 = seekBarSettingsItemView.getSettingsName();
                    settingsName5.getClass();
                    // The array holds, in order, the progress positions toProgress returns for
                    // 0.9, 1.0, 1.12 and 1.23, so its length is 4.
                    return new int[]{progress90, progress100, progress112, SeekBarSettingRegistry.getSeekBarSetting(settingsName5).toProgress(1.23f)};
                }
                // Reached for a setting that is not a TieredSeekBarSetting; the return null after
                // it runs only if throwIllegalArgument returns normally.
                PremiumFeedbackCallback.throwIllegalArgument("settingsName=" + settingsName + " is not a tiered seekbar setting. tieredSettingFor only supports tiered settings.");
                return null;
        }
    }
}
