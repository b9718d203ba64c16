/*
 * Builds the vibration and sound settings screen. It checks that the required rows exist, keeps
 * the sound-level and vibration-level rows in a binding, attaches their click handlers and
 * observes setting changes for the lifetime of the view. The subtitles showing the current
 * vibration and sound levels are recomputed from the view model on every onResume, so they match
 * the stored values each time the screen returns to the foreground.
 */
package com.ixtebex.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.clusterdev.malayalamkeyboard.R;

import app.ui.SettingsProvider;

import checks.Preconditions;

import app.vibration.VibrationLevelFormatter;

import handlers.ActionHandler;

import app.settings2.ObserverWrapper;
import app.settings2.OpenVibrationLevelAction;
import app.settings2.SettingChangeHandler;
import app.settings2.SettingsBaseFragment;

public final class VibrationSoundFragment extends SettingsBaseFragment {
  public static final int INITIAL_VALUE = 0;

  public SettingsProvider binding;

  public VibrationSoundFragment() {
    super(R.layout.fragment_vibration_sound);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared along with the view; onResume and updateSoundLevelSubtitle depend on it being set
    // again by onViewCreated.
    binding = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume follows onViewCreated within each view lifecycle, so the binding is already set
    // here.
    binding.vibrationLevel.setSubTitle(
        VibrationLevelFormatter.format(
            requireContext(), getSettingsViewModel().getIntSetting("vibrate_level")));
    updateSoundLevelSubtitle();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    NestedScrollView root = (NestedScrollView) view;
    // Every required child is looked up in order; the first missing one is reported.
    int missingId = R.id.settingsItemsRoot;
    // missingId holds the ID being looked up at each step. sivSound and sivVibrate are required
    // but are not kept in the binding.
    if (ViewBindings.findChildViewById(view, R.id.settingsItemsRoot) != null) {
      missingId = R.id.sivSound;
      if (ViewBindings.findChildViewById(view, R.id.sivSound) != null) {
        missingId = R.id.sivSoundLevel;
        SettingsSwitchItemView soundLevel = (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivSoundLevel);
        if (soundLevel != null) {
          missingId = R.id.sivVibrate;
          if (ViewBindings.findChildViewById(view, R.id.sivVibrate) != null) {
            missingId = R.id.sivVibrationLevel;
            SettingsSwitchItemView vibrationLevel =
                (SettingsSwitchItemView) ViewBindings.findChildViewById(view, R.id.sivVibrationLevel);
            if (vibrationLevel != null) {
              // The binding is set before super.onViewCreated and before the click handlers and
              // observer that receive this fragment are attached.
              binding = new SettingsProvider(root, soundLevel, vibrationLevel);
              super.onViewCreated(view, savedInstanceState);
              binding.vibrationLevel.setOnClickListener(new OpenVibrationLevelAction(this));
              binding.soundLevel.setOnClickListener(new ActionHandler(1, this));
              getSettingsViewModel()
                  .changes
                  .observe(getViewLifecycleOwner(), new ObserverWrapper(new SettingChangeHandler(this)));
              return;
            }
          }
        }
      }
    }
    Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
  }

  /**
   * Needs the binding, so it may run only between onViewCreated and onDestroyView; it reads the
   * view model on each call.
   */
  public final void updateSoundLevelSubtitle() {
    SettingsSwitchItemView siv = binding.soundLevel;
    Context context = requireContext();
    final int soundLevel = getSettingsViewModel().getIntSetting("sound_level");
    // A level of 50 shows the system-default summary text, and any other value is shown as a
    // percentage; for example, 30 becomes "30%".
    siv.setSubTitle(
        soundLevel == 50
            ? context.getString(R.string.system_default_sound_summary)
            : soundLevel + "%");
  }
}
