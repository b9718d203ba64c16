package app.ui;

import androidx.core.widget.NestedScrollView;

import com.ixtebex.settings.ui.SettingsSwitchItemView;

/**
 * The vibration and sound screen's binding (fragment_vibration_sound): the two level rows that
 * VibrationSoundFragment sets up. (R8 merged it with a data-store provider that nothing builds.)
 */
public final class SettingsProvider {
  public final NestedScrollView root;
  public final SettingsSwitchItemView soundLevel;
  public final SettingsSwitchItemView vibrationLevel;

  public SettingsProvider(NestedScrollView view, SettingsSwitchItemView binding,
      SettingsSwitchItemView deletePlansOnDeletionSettingBinding) {
    this.root = view;
    this.soundLevel = binding;
    this.vibrationLevel = deletePlansOnDeletionSettingBinding;
  }
}
