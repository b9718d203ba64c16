package app.billing.ui;

import android.view.View;

import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.ui.SettingsHomeFragment;

/**
 * Click listener whose action is chosen by kind. Kind 3 (the settings home's themes row, target a
 * SettingsHomeFragment) opens the home screen's themes tab.
 */
public final class ClickActionListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ClickActionListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    SettingsHomeFragment fragment = (SettingsHomeFragment) target;
    ((HomeActivity) fragment.requireActivity()).binding.viewPager.setCurrentItem(1, false);
  }
}
