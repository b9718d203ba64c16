/*
 * Tries to show a banner's normal content in the stacked layout of a banner view. If canShow is
 * false, it reports FALSE to BannerToggleCallback, which skips the banner. Otherwise it shows the
 * stack content, binds it from BannerConfig and reports TRUE, so the stack brings the view forward
 * and restarts its timers.
 */
package qualaria.banner;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

import zt.e0_2;

/** Task to show the stacked banner content layout. */
public final class ShowStackBannerTask implements nu.a_2 {

  public final BannerViewController viewController;
  public final BannerToggleCallback toggleCallback;
  public final CricketScoreBannerView bannerView;
  public final BannerConfig config;

  public ShowStackBannerTask(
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
      // The stack content is shown before it is bound, and the toggle callback runs only after
      // binding.
      bannerView.showStackContent();
      bannerView.bindStackContent(config);
      toggleCallback.b(Boolean.TRUE);
    }
    return e0_2.a;
  }
}
