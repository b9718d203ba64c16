package topbar;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.ixtebex.promoteditem.PromotedItem;
import com.ixtebex.promoteditem.PromotedItemController;
import com.ixtebex.topview.TopViewController;

import topviewstate.PromotedIconState;

/** Shows the promoted item's icon in the top bar once it has loaded. */
public final class IconLoadedListener implements LottieListener<LottieComposition> {
    public final TopViewController topViewController;
    public final PromotedItem item;
    public final PromotedItemController promotedController;

    public IconLoadedListener(TopViewController topViewController, PromotedItem item,
            PromotedItemController promotedController) {
        this.topViewController = topViewController;
        this.item = item;
        this.promotedController = promotedController;
    }

    @Override
    public void onResult(LottieComposition composition) {
        this.promotedController.item = this.item;
        this.topViewController.promotedIconState = new PromotedIconState.Shown(this.item, composition);
        this.topViewController.refresh();
    }
}
