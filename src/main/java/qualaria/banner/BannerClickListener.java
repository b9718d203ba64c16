package qualaria.banner;

import android.view.View;

import app.settings2.NavigationHelper;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

/** switchingField 1 (the settings home's about row): target is a SettingsHomeFragment. */
public final class BannerClickListener implements View.OnClickListener {

  public final int switchingField;
  public final Object target;

  public BannerClickListener(int switchingField, Object target) {
    this.switchingField = switchingField;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Navigates only if the current destination is the settings fragment.
    NavigationHelper.navigateIfCurrent(
        NavHostFragment.findNavController((SettingsHomeFragment) this.target),
        R.id.settingsFragment,
        R.id.action_settingsFragment_to_aboutActivity,
        null);
  }
}
