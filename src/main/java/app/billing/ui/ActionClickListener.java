package app.billing.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

import app.settings2.NavigationHelper;
import app.actions2.InputMethodSwitcherAdapter;

/**
 * Click listener whose action is chosen by kind. Kind 2 flips the input-method switcher's other
 * keyboards open or shut (target an InputMethodSwitcherAdapter). Kind 3 (the settings home's accessibility row,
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
    if (kind == 2) {
      // The input-method switcher's toggle row: shows or hides the other keyboards.
      InputMethodSwitcherAdapter adapter = (InputMethodSwitcherAdapter) target;
      adapter.expanded = !adapter.expanded;
      adapter.notifyDataSetChanged();
      return;
    }
    SettingsHomeFragment fragment = (SettingsHomeFragment) target;
    NavigationHelper.navigateIfCurrent(
        NavHostFragment.findNavController(fragment),
        R.id.settingsFragment,
        R.id.action_settingsFragment_to_accessibilityFragment,
        null);
  }
}
