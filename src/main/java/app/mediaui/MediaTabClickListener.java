package app.mediaui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.example.android.softkeyboard.stickers.common.StickersScreen;

import app.analytics.AnalyticsEvents;
import app.mediasearch.MediaPageListener;
import app.settings2.NavigationHelper;

import dynamicevent.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

import media.MediaPageController;
import media.MediaTab;

/**
 * position picks the target type: 0 expects a MediaPageController (a tab of the media page), 1 a
 * SettingsHomeFragment (a row of the settings home, which opens the keyboard height and layout settings from
 * settingsFragment), and any other value a StickersScreen (its search bar's clear icon, which opens
 * the default sticker page). A mismatch throws ClassCastException.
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
        owner.service.mKeyboardSwitcher.showMediaPanel(MediaTab.Gif.INSTANCE);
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
          Intrinsics.throwUninitializedPropertyAccessException("mMediaPageListener");
          throw null;
        }

        // The listener must be a MediaPageController for the cast below to succeed.
        MediaTab.Sticker item = MediaTab.Sticker.DEFAULT;
        ((MediaPageController) listener).openStickerPage(item);
        break;
    }
  }
}
