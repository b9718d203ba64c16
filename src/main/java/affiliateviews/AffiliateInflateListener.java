package affiliateviews;

import android.view.View;

import affiliate.AffiliateSuggestionsController;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;

import views.InflateListener;

/** Links the affiliate strip, once inflated, to its controller. */
public final class AffiliateInflateListener implements InflateListener {
    public final AffiliateSuggestionsController controller;

    public AffiliateInflateListener(AffiliateSuggestionsController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ((AffiliateSuggestionsView) view).controller = this.controller;
    }
}
