/*
 * Switches one view of the banner stack to its stacked sponsor layout, styled from a
 * BannerViewController. It wires or clears a ReportClickListener, colors both the sponsor
 * container and its background, and tints the close icon and footer. It then shows the sponsor
 * container, hides the content, overlay and divider, and reports TRUE to BannerToggleCallback.
 * Unlike the single-banner task, it also controls the header's visibility and flags a custom
 * background on the view.
 */
package qualaria.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.ui.BannerBinding;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import views.ViewUtils;
import zt.e0_2;

/** Task to apply style to the sponsored banner. */
public final class ApplyStackBannerStyleTask implements nu.a_2 {

  public final BannerViewController viewController;
  public final BannerBinding binding;
  public final CricketScoreBannerView bannerView;
  public final BannerToggleCallback toggleCallback;

  public ApplyStackBannerStyleTask(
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
    if (viewController.isClickable()) {
      ViewUtils.setClickListener(binding.stackSponsorContent, new ReportClickListener(bannerView, viewController));
    } else {
      ViewUtils.setClickListener(binding.stackSponsorContent, null);
    }

    String backgroundColor = viewController.getBackgroundColor();
    // Both the container and the separate background view take the same parsed color. A malformed
    // string makes Color.parseColor throw before either one is changed.
    if (backgroundColor != null && !backgroundColor.isEmpty()) {
      binding.stackSponsorContainer.setBackgroundColor(Color.parseColor(viewController.getBackgroundColor()));
      binding.stackSponsorBackground.setBackgroundColor(Color.parseColor(viewController.getBackgroundColor()));
      // Set only when a background color is applied; this task never sets it back to false.
      bannerView.hasCustomBackground = true;
    }

    String foregroundColor = viewController.getForegroundColor();
    if (foregroundColor != null && !foregroundColor.isEmpty()) {
      ImageView closeIcon = binding.stackSponsorCloseIcon;
      Context context = bannerView.getContext();
      int closeTint = Color.parseColor(viewController.getForegroundColor());
      // The close icon is loaded through d6.j.f and tinted with setTint before it is installed,
      // rather than through CricketScoreBannerView.tintedDrawable.
      Drawable drawable = d6.j.f(context, R.drawable.ic_close_white);
      drawable.setTint(closeTint);
      closeIcon.setImageDrawable(drawable);

      bannerView.tintFooter(bannerView.binding.stackSponsorFooter, Color.parseColor(viewController.getForegroundColor()));
    }
    // The whole footer root is toggled here, whereas the single-banner task toggles only the
    // footer label.
    binding.stackSponsorFooter.root.setVisibility(viewController.isFooterHidden() ? View.GONE : View.VISIBLE);
    binding.stackSponsorHeader.setVisibility(viewController.isHeaderHidden() ? View.GONE : View.VISIBLE);
    binding.stackSponsorContainer.setVisibility(View.VISIBLE);
    // The sponsor container is the only visible layer left, because the content container, overlay
    // and divider are all set to GONE.
    binding.stackContentContainer.setVisibility(View.GONE);
    binding.stackContentOverlay.setVisibility(View.GONE);
    binding.stackContentDivider.setVisibility(View.GONE);
    toggleCallback.b(Boolean.TRUE);
    return e0_2.a;
  }
}
