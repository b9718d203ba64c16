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
 * SettingsHomeFragment (a row of the settings home, which opens the vibration and sound settings from
 * settingsFragment), and any other value a StickersScreen (its search bar, which opens the sticker
 * page of the typed query). A mismatch throws ClassCastException.
 */
public final class StickerTabClickListener implements View.OnClickListener {
  public final int position;
  public final Object target;

  public StickerTabClickListener(int position, Object target) {
    this.position = position;
    this.target = target;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.position){
      case 0:
        MediaPageController owner = (MediaPageController) target;
        owner.getClass();
        AnalyticsEvents.logEvent(AnalyticsEvent.STICKER_TAB_SELECTED);
        owner.service.mKeyboardSwitcher.showStickerPanel(MediaTab.Sticker.DEFAULT);
        break;
      case 1:
        SettingsHomeFragment fragment = (SettingsHomeFragment) this.target;
        int actionNone = SettingsHomeFragment.ACTION_NONE;
        NavigationHelper.navigateIfCurrent(
                NavHostFragment.findNavController(fragment),
                R.id.settingsFragment,
                R.id.action_settingsFragment_to_vibrationSoundFragment,
                null
        );
        break;
      default:
        StickersScreen owner2 = (StickersScreen) target;
        CharSequence searchQuery = owner2.binding.searchBar.searchField.getText();
        // Null text skips the search. An empty query is still opened.
        if (searchQuery != null) {
          MediaPageListener listener = owner2.mMediaPageListener;
          // An unset mMediaPageListener always ends in an exception, even with a query present.
          if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMediaPageListener");
            throw null;
          }

          MediaTab.Sticker item = MediaTab.Sticker.DEFAULT;
          String query = searchQuery.toString();
          query.getClass();
          // Builds the sticker page from the typed query.
          MediaTab.Sticker searchItem = new MediaTab.Sticker(query);
          ((MediaPageController) listener).openStickerPage(searchItem);
        }
        break;
    }
  }
}
