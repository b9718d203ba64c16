package app.mediaui;

import android.view.View;

import app.analytics.AnalyticsEvents;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.stickers.common.StickersScreen;

import dynamicevent.AnalyticsEvent;
import mediasearch.MediaPageListener;
import app.settings2.NavigationHelper;

/**
 * position picks the target type: 0 expects a MediaPageController, 1 a SettingsHomeFragment, and
 * any other value a StickersScreen. A mismatch throws ClassCastException.
 */
public final class MediaTabClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public MediaTabClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.position){
      case 0:
        MediaPageController owner = (MediaPageController) target;
        owner.getClass();
        AnalyticsEvents.logEvent(AnalyticsEvent.GIF_TAB_SELECTED);
        owner.service.mKeyboardSwitcher.showMediaPage(MediaPage.Gif.DEFAULT);
        break;
      case 1:
        SettingsHomeFragment fragment = (SettingsHomeFragment) this.target;
        int actionNone = SettingsHomeFragment.ACTION_NONE;
        NavigationHelper.navigateIfCurrent(
                NavHostFragment.findNavController(fragment),
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_keyboardHeightFragment,
                null
        );
        break;
      default:
        StickersScreen owner2 = (StickersScreen) target;
        MediaPageListener listener = owner2.mMediaPageListener;
        // An unset mMediaPageListener always ends in an exception instead of opening a page.
        if (listener == null) {
          ou.j.e("mMediaPageListener");
          throw null;
        }

        // The listener must be a MediaPageController for the cast below to succeed.
        MediaPage.Sticker item = MediaPage.Sticker.DEFAULT;
        ((MediaPageController) listener).openStickerPage(item);
        break;
    }
  }
}
