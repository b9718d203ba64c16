/*
 * Switches one banner view from its normal content to the sponsor layout, styled from a
 * BannerViewController. When run, it sets or clears the sponsor click handler, applies optional
 * background and foreground colors, and sets the footer label's visibility. It then swaps the
 * content container for the sponsor container and reports TRUE to BannerToggleCallback, so the
 * stack can bring this view forward and schedule rotation and hiding.
 */
package qualaria.banner;

import android.graphics.Color;
import android.view.View;

import app.ui.BannerBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import views.ViewUtils;
import zt.e0_2;

/** Task to apply style to the sponsored banner. */
public final class ApplyBannerStyleTask implements nu.a_2 {

  public final BannerViewController viewController;
  public final BannerBinding binding;
  public final CricketScoreBannerView bannerView;
  public final BannerToggleCallback toggleCallback;

  public ApplyBannerStyleTask(
      BannerViewController viewController,
      BannerBinding binding,
      CricketScoreBannerView bannerView,
      BannerToggleCallback toggleCallback) {
    this.viewController = viewController;
    this.binding = binding;
    this.bannerView = bannerView;
    this.toggleCallback = toggleCallback;
  }

  @Override
  public final Object a() {
    // A clickable sponsor gets a ShareClickListener; otherwise null is passed, so this task never
    // leaves a ShareClickListener on a non-clickable sponsor.
    if (viewController.isClickable()) {
        ViewUtils.setClickListener(binding.sponsorContent, new ShareClickListener(bannerView, viewController));
    } else {
        ViewUtils.setClickListener(binding.sponsorContent, null);
    }

    String backgroundColor = viewController.getBackgroundColor();
    // A null or empty color leaves the background as it was. Any other string goes to
    // Color.parseColor, which accepts forms such as "#RRGGBB" and throws IllegalArgumentException
    // for text it cannot parse.
    if (backgroundColor != null && !backgroundColor.isEmpty()) {
      binding.sponsorContainer.setBackgroundColor(Color.parseColor(viewController.getBackgroundColor()));
    }

    String foregroundColor = viewController.getForegroundColor();
    if (foregroundColor != null && !foregroundColor.isEmpty()) {
      binding.sponsorCloseIcon.setImageDrawable(
          CricketScoreBannerView.tintedDrawable(
              bannerView, R.drawable.ic_close_white, Color.parseColor(viewController.getForegroundColor())));
      bannerView.tintFooter(bannerView.binding.sponsorFooter, Color.parseColor(viewController.getForegroundColor()));
    }
    // The footer label is shown or hidden on every run, not only when a foreground color is set.
    bannerView.binding.sponsorFooter.label.setVisibility(viewController.isFooterHidden() ? View.GONE : View.VISIBLE);
    binding.contentContainer.setVisibility(View.GONE);
    binding.sponsorContainer.setVisibility(View.VISIBLE);
    toggleCallback.b(Boolean.TRUE);
    return e0_2.a;
  }
}
