/*
 * Tries to show a banner's normal content in a single banner view. If the BannerViewController's
 * canShow is false, it reports FALSE to BannerToggleCallback, which skips the banner. Otherwise it
 * shows the content container, hides the sponsor container, binds the content from BannerConfig
 * and reports TRUE, so the stack brings this view forward.
 */
package qualaria.banner;

import android.view.View;

import app.ui.BannerBinding;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

import zt.e0_2;

/** Task to show the banner content layout. */
public final class ShowBannerTask implements nu.a_2 {

  public final BannerViewController viewController;
  public final BannerToggleCallback toggleCallback;
  public final CricketScoreBannerView bannerView;
  public final BannerConfig config;

  public ShowBannerTask(
      BannerViewController viewController,
      BannerToggleCallback toggleCallback,
      CricketScoreBannerView bannerView,
      BannerConfig config) {
    this.viewController = viewController;
    this.toggleCallback = toggleCallback;
    this.bannerView = bannerView;
    this.config = config;
  }

  @Override
  public final Object a() {
    if (!viewController.canShow()) {
      toggleCallback.b(Boolean.FALSE);
    } else {
      final BannerBinding binding = bannerView.binding;
      // The containers are switched before binding, so a sponsor layout set by
      // ApplyBannerStyleTask on this view does not stay visible.
      binding.contentContainer.setVisibility(View.VISIBLE);
      binding.sponsorContainer.setVisibility(View.GONE);
      bannerView.bindContent(config);
      toggleCallback.b(Boolean.TRUE);
    }
    return e0_2.a;
  }
}
