/*
 * On click, navigates from the settings home to the emojis, numbers and symbols screen through
 * NavigationHelper. A second tap after the destination has changed no longer matches
 * settingsFragment and does nothing.
 */
package app.settings2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

public final class EmojiSettingsClickListener implements View.OnClickListener {
  public final SettingsHomeFragment fragment;

  public EmojiSettingsClickListener(SettingsHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    NavigationHelper.navigateIfCurrent(
            NavHostFragment.findNavController(fragment),
            R.id.settingsFragment,
            R.id.action_settingsFragment_to_emojisNumbersSymbolsFragment,
            null);
  }
}
