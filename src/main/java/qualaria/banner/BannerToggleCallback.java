/*
 * Receives the outcome of a banner show attempt as a Boolean and updates a
 * CricketScoreBannerStackView. TRUE makes the front view visible, hides the back one, swaps the
 * two references, then schedules the next rotation and a hide timer. FALSE hands off to
 * onBannerSkipped. Nothing happens when the stack has no banner item or when hideIfRequested
 * returns true.
 */
package qualaria.banner;

import android.os.Handler;
import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreBannerStackView;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import tasks.DispatchRunnable;
import zt.e0_2;

/** Callback for toggling banners. */
public final class BannerToggleCallback implements nu.l_2 {

  public final CricketScoreBannerStackView bannerStack;
  public final BannerConfig config;

  public BannerToggleCallback(CricketScoreBannerStackView bannerStack, BannerConfig config) {
    this.bannerStack = bannerStack;
    this.config = config;
  }

  @Override
  public final Object b(Object o) {
    boolean isFront = (Boolean) o;
    BannerItem bannerItem = bannerStack.bannerItem;
    Handler hideHandler = bannerStack.hideHandler;
    if (bannerItem == null) {
      return e0_2.a;
    }

    if (bannerStack.hideIfRequested()) {
      return e0_2.a;
    }

    // After the swap, backView refers to the view just made visible and frontView to the one just
    // hidden.
    if (isFront) {
      bannerStack.backView.setVisibility(View.INVISIBLE);
      bannerStack.frontView.setVisibility(View.VISIBLE);
      CricketScoreBannerView temp = bannerStack.frontView;
      bannerStack.frontView = bannerStack.backView;
      bannerStack.backView = temp;

      long rotationDelay = config.getRotationDelay();
      // The rotation delay has a floor of 1000 ms; for example, 300 becomes 1000, while 5000 stays
      // 5000.
      long toggleRoundTripTime = (rotationDelay < 1000L) ? 1000L : rotationDelay;
      bannerStack.rotateHandler.postDelayed(new DispatchRunnable(1, bannerStack), toggleRoundTripTime);
      long maxShownTime;
      // A hide delay of 0 means the rotation delay is used instead, with the same floor. For
      // example, hideDelay 0 with rotationDelay 8000 gives 8000, and hideDelay 400 gives 1000.
      if (config.getHideDelay() == 0L) {
        long fallbackDelay = config.getRotationDelay();
        maxShownTime = (fallbackDelay < 1000L) ? 1000L : fallbackDelay;
      } else {
        long hideDelay = config.getHideDelay();
        maxShownTime = (hideDelay < 1000L) ? 1000L : hideDelay;
      }
      // Clears the earlier hide request and every pending hide callback, so only the timer posted
      // next can hide the stack.
      bannerStack.hideRequested = false;
      hideHandler.removeCallbacksAndMessages(null);
      hideHandler.postDelayed(new BannerHideTask(bannerStack), maxShownTime);
    } else {
        bannerStack.onBannerSkipped();
    }

    return e0_2.a;
  }
}
