package app.billing.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.settings2.NavigationHelper;

/**
 * Click listener whose action is chosen by kind. Kind 3 (the settings home's accessibility row,
 * target a SettingsHomeFragment) opens the accessibility settings from settingsFragment.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    SettingsHomeFragment fragment = (SettingsHomeFragment) target;
    NavigationHelper.navigateIfCurrent(
        NavHostFragment.findNavController(fragment),
        R.id.settingsFragment,
        R.id.action_settingsFragment_to_accessibilityFragment,
        null);
  }
}
