package app.settings2;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.VibrationSoundFragment;

import app.analytics.AnalyticsEvents;
import app.core.Navigation;
import base.Unit;
import dynamicevent.AnalyticsEvent;
import functions.BooleanCallback;

/**
 * Click action for the vibration level item. It returns Unit as the callback result.
 */
public final class OpenVibrationLevelAction implements BooleanCallback {
  public final VibrationSoundFragment fragment;

  public OpenVibrationLevelAction(VibrationSoundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object view) {
    VibrationSoundFragment vibrationSoundFragment = this.fragment;
    int initialValue = VibrationSoundFragment.INITIAL_VALUE;
    // The source destination id is passed along with the action to the level dialog.
    NavigationHelper.navigate(
        Navigation.findNavController(vibrationSoundFragment), R.id.vibrationSoundFragment, R.id.action_vibrationSoundFragment_to_vibrationLevelDialog, null);
    // The click is logged after navigation is requested.
    AnalyticsEvents.logEvent(AnalyticsEvent.VIBRATION_LEVEL_CLICKED);
    return Unit.INSTANCE;
  }
}
