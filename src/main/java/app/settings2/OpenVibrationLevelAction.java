/*
 * Callback that opens the vibration level dialog from the vibration and sound screen and records
 * an analytics event. Its argument is ignored and it returns Unit.
 */
package app.settings2;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.VibrationSoundFragment;

import app.analytics.AnalyticsEvents;
import dynamicevent.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenVibrationLevelAction implements Function1<Object, Unit> {
  public final VibrationSoundFragment fragment;

  public OpenVibrationLevelAction(VibrationSoundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Unit invoke(Object view) {
    VibrationSoundFragment vibrationSoundFragment = this.fragment;
    int initialValue = VibrationSoundFragment.INITIAL_VALUE;
    // Passes the expected current destination id with the action id and no arguments.
    NavigationHelper.navigateIfCurrent(
        NavHostFragment.findNavController(vibrationSoundFragment), R.id.vibrationSoundFragment, R.id.action_vibrationSoundFragment_to_vibrationLevelDialog, null);
    // The event is logged after the navigation call on every invocation, whatever that call does.
    AnalyticsEvents.logEvent(AnalyticsEvent.VIBRATION_LEVEL_CLICKED);
    return Unit.INSTANCE;
  }
}
