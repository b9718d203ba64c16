package app.mediaui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.settings2.NavigationHelper;

/**
 * position picks the target type; 1 (the settings home's gestures row) expects a
 * SettingsHomeFragment and opens the gesture settings from settingsFragment.
 */
public final class GestureTabClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public GestureTabClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    SettingsHomeFragment fragment = (SettingsHomeFragment) this.target;
    NavigationHelper.navigateIfCurrent(
        NavHostFragment.findNavController(fragment),
        R.id.settingsFragment,
        R.id.action_settingsFragment_to_gesturesFragment,
        null);
  }
}
