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
        owner.service.mKeyboardSwitcher.showStickerPage(MediaPage.Sticker.DEFAULT);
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
        CharSequence searchQuery = owner2.binding.searchBar.searchInput.getText();
        // Null text skips the search. An empty query is still opened.
        if (searchQuery != null) {
          MediaPageListener listener = owner2.mMediaPageListener;
          // An unset mMediaPageListener always ends in an exception, even with a query present.
          if (listener == null) {
            ou.j.e("mMediaPageListener");
            throw null;
          }

          MediaPage.Sticker item = MediaPage.Sticker.DEFAULT;
          String query = searchQuery.toString();
          query.getClass();
          // Builds the sticker page from the typed query, with the remaining arguments null or
          // false.
          MediaPage.Sticker searchItem = new MediaPage.Sticker(query, null, false, null, 14);
          ((MediaPageController) listener).openStickerPage(searchItem);
        }
        break;
    }
  }
}
