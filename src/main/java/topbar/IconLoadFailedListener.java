package topbar;

import com.airbnb.lottie.LottieListener;
import com.ixtebex.topview.TopViewController;

import topviewstate.PromotedIconState;

/**
 * An icon that failed to load shows nothing, and its URL is forgotten so that a later request
 * tries it again.
 */
public final class IconLoadFailedListener implements LottieListener<Throwable> {
    public final TopViewController topViewController;

    public IconLoadFailedListener(TopViewController topViewController) {
        this.topViewController = topViewController;
    }

    @Override
    public void onResult(Throwable error) {
        this.topViewController.promotedIconUrl = null;
        this.topViewController.promotedIconState = PromotedIconState.None.INSTANCE;
        this.topViewController.refresh();
    }
}
