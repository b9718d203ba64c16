package app.settings2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.stickers.common.StickerMenuController;
import com.ixtebex.stickers.common.StickerMenuState;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import checks.ErrorLogger;

/**
 * type 0 (the settings home's more-settings row) opens more settings from settingsFragment, and any
 * other value (the sticker screen's settings button) treats target as a StickersScreen. target must
 * match type, or the cast throws ClassCastException.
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
        switch (type) {
            case 0:
                SettingsHomeFragment fragment = (SettingsHomeFragment) target;
                NavigationHelper.navigateIfCurrent(
                        NavHostFragment.findNavController(fragment),
                        R.id.settingsFragment,
                        R.id.action_settingsFragment_to_moreSettingsFragment,
                        null);
                break;
            default:
                StickersScreen screen = (StickersScreen) target;
                AppSettings.performClickFeedback(v);
                StickerMenuController controller = screen.vm;
                // A null controller ends in ErrorLogger.throwUninitialized with the field name, and
                // throw null raises NullPointerException if that returns.
                if (controller == null) {
                    ErrorLogger.throwUninitialized("stickerScreenViewModel");
                    throw null;
                }
                // The state is set before refresh() so the refresh sees Selected.
                controller.menuState = StickerMenuState.Selected.INSTANCE;
                controller.refresh();
                break;
        }
    }
}
