/*
 * Reacts to changes on the vibration and sound screen. It unpacks a SettingChangedEvent and
 * switches on the setting name: turning vibrate or sound on plays a sample through the shared
 * feedback player, while level changes refresh the matching subtitle. Any other name is ignored,
 * and the handler always returns Unit.
 */
package app.settings2;

import android.content.Context;
import android.os.Vibrator;

import app.feedback2.KeyFeedbackPlayer;
import app.module.AppModule;
import app.ui.SettingsProvider;
import app.vibration.VibrationLevelFormatter;
import app.crash.CrashReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.ixtebex.settings.ui.SettingsSwitchItemView;
import com.ixtebex.settings.ui.VibrationSoundFragment;

public final class SettingChangeHandler implements Function1<Object, Unit> {
  public final VibrationSoundFragment fragment;

  public SettingChangeHandler(VibrationSoundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Object event) {
    // The argument must be a SettingChangedEvent, or the cast throws.
    SettingChangedEvent setting = (SettingChangedEvent) event;
    int initialValue = VibrationSoundFragment.INITIAL_VALUE;
    String key = setting.settingName;
    Object value = setting.newValue;
    VibrationSoundFragment fragment = this.fragment;
    KeyFeedbackPlayer instance = KeyFeedbackPlayer.instance;
    // String switch: hash first, then the exact key
    switch (key.hashCode()) {
      // Each case confirms the exact key with equals, because different strings can share a hash
      // code.
      case 451310959:
        // Only switching on counts, and only while the fragment is added; the Boolean cast and
        // unboxing need a non-null Boolean value.
        if (!key.equals("vibrate") || !(Boolean) value || !fragment.isAdded()) break;
        long vibrateLevel = fragment.getSettingsViewModel().getIntSetting("vibrate_level");
        Vibrator vibrator = instance.vibrator;
        if (vibrator == null) break;
        try {
          // Vibrator.vibrate(long) takes a duration in milliseconds, so the stored level is used
          // as a length.
          vibrator.vibrate(vibrateLevel);
          break;
        } catch (Exception exception) {
          // A failure to vibrate is recorded with the crash reporter and otherwise swallowed, so a
          // settings change never crashes on it.
          CrashReporter errorReporter = AppModule.getFirebaseCrashlytics();
          errorReporter.recordException(exception);
          break;
        }
      case -1483971404:
        if (!key.equals("vibrate_level")) break;
        SettingsProvider settingsProvider = fragment.binding;
        Object itemView = settingsProvider.vibrationLevel;
        SettingsSwitchItemView switchItemView = (SettingsSwitchItemView) itemView;
        Context context = fragment.requireContext();
        // The subtitle is read back from the view model rather than taken from the event's value.
        String subtitle = VibrationLevelFormatter.format(context, fragment.getSettingsViewModel().getIntSetting("vibrate_level"));
        switchItemView.setSubTitle(subtitle);
        break;
      case 109627663:
        if (!key.equals("sound") || !(Boolean) value || !fragment.isAdded()) break;
        // The sample sound uses the stored sound level, read at the moment the switch is turned
        // on.
        instance.playKeySound(97, fragment.getSettingsViewModel().getIntSetting("sound_level"));
        break;
      case -2033614764:
        if (!key.equals("sound_level")) break;
        // This last case needs no break because nothing follows it.
        fragment.updateSoundLevelSubtitle();
    }
    return Unit.INSTANCE;
  }
}
