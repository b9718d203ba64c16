/*
 * Click handler for the single-banner sponsor content, installed by ApplyBannerStyleTask. When the
 * banner view holds a banner item, it passes the BannerViewController with the item's id and
 * extras to the view's CricketScoreViewController through onSponsorClick. Clicks with no banner
 * item are ignored.
 */
package qualaria.banner;

import android.view.View;

import com.ixtebex.livecricketscore.CricketScoreBannerView;
import com.ixtebex.livecricketscore.CricketScoreViewController;

public final class ShareClickListener implements View.OnClickListener {

  public final CricketScoreBannerView bannerView;
  public final BannerViewController viewController;

  public ShareClickListener(CricketScoreBannerView bannerView, BannerViewController viewController) {
    this.bannerView = bannerView;
    this.viewController = viewController;
  }

  @Override
  public final void onClick(View v) {
    CricketScoreBannerView bannerView = this.bannerView;
    BannerItem bannerItem = bannerView.bannerItem;
    if (bannerItem == null) {
      return;
    }
    CricketScoreViewController viewController = bannerView.viewController;
    if (viewController == null) {
      // A null controller goes to ou.j.e followed by throw null, so onSponsorClick is never called
      // with a null controller.
      ou.j.e("viewController");
      throw null;
    }
    viewController.onSponsorClick(
        this.viewController, bannerItem.getId(), bannerView.bannerItem.getExtras());
  }
}
