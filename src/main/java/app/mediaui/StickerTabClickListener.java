package app.mediaui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.settings2.NavigationHelper;

/**
 * position picks the target type; 1 (a row of the settings home) expects a SettingsHomeFragment
 * and opens the vibration and sound settings from settingsFragment.
 */
public final class StickerTabClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public StickerTabClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    SettingsHomeFragment fragment = (SettingsHomeFragment) this.target;
    int actionNone = SettingsHomeFragment.ACTION_NONE;
    NavigationHelper.navigateIfCurrent(
            NavHostFragment.findNavController(fragment),
            R.id.settingsFragment,
            R.id.action_settingsFragment_to_vibrationSoundFragment,
            null
    );
  }
}
