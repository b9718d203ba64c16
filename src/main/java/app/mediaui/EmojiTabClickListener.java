package app.mediaui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.stickers.common.StickerMenuController;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import app.analytics.AnalyticsEvents;
import app.settings2.NavigationHelper;

import dynamicevent.AnalyticsEvent;

import media.MediaPageController;
import media.MediaTab;

/**
 * position picks the target type: 0 expects a MediaPageController (a tab of the media page), 1 a
 * SettingsHomeFragment (a row of the settings home, which opens the typing settings from
 * settingsFragment), and any other value a StickerMenuController (the sticker screen's emoji tab). A
 * mismatch throws ClassCastException.
 */
public final class EmojiTabClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public EmojiTabClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.position){
      case 0:
        MediaPageController owner = (MediaPageController) target;
        owner.getClass();
        AnalyticsEvents.logEvent(AnalyticsEvent.EMOJI_TAB_SELECTED);
        owner.service.mKeyboardSwitcher.showMediaPanel(MediaTab.Emoji.MAIN);
        break;
      case 1:
        SettingsHomeFragment fragment = (SettingsHomeFragment) this.target;
        int actionNone = SettingsHomeFragment.ACTION_NONE;
        NavigationHelper.navigateIfCurrent(
                NavHostFragment.findNavController(fragment),
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_typingFragment,
                null
        );
        break;
      default:
        StickerMenuController owner2 = (StickerMenuController) target;
        int defaultTab = StickersScreen.DEFAULT_TAB_INDEX;
        owner2.controller.service.mKeyboardSwitcher.showMediaPanel(MediaTab.Emoji.MAIN);
        break;
    }
  }
}
