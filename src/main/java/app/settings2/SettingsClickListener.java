package app.settings2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;

/**
 * type 0 (the settings home's more-settings row) opens more settings from settingsFragment; target
 * is then a SettingsHomeFragment, or the cast throws ClassCastException.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SettingsClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        SettingsHomeFragment fragment = (SettingsHomeFragment) target;
        NavigationHelper.navigateIfCurrent(
                NavHostFragment.findNavController(fragment),
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_moreSettingsFragment,
                null);
    }
}
