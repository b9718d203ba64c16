/*
 * A Runnable that BannerToggleCallback posts once a banner's maximum shown time ends. It sets
 * hideRequested on the stack before calling hideIfRequested, so the stack acts on the request at
 * once.
 */
package qualaria.banner;

import com.ixtebex.livecricketscore.CricketScoreBannerStackView;

/** Task to hide the banner layout. */
public final class BannerHideTask implements Runnable {

  public final CricketScoreBannerStackView bannerStack;

  public BannerHideTask(CricketScoreBannerStackView bannerStack) {
    this.bannerStack = bannerStack;
  }

  @Override
  public final void run() {
    bannerStack.hideRequested = true;
    bannerStack.hideIfRequested();
  }
}
