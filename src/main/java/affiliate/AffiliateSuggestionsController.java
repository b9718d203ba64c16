package affiliate;

import android.content.Context;
import android.view.View;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Affiliate suggestions; lazyView is the strip of the input view bound last. isHidden is set while
 * a page other than the main keyboard is shown. context opens a suggestion's link; currentApp is the
 * package of the app being typed in, which link clicks are counted under.
 */
public final class AffiliateSuggestionsController {
    public LazyView lazyView;
    public boolean isHidden;
    public Context context;
    public String currentApp;

    /** Hides the strip once a suggestion is clicked. */
    public void dismiss() {
        isHidden = true;
        AffiliateSuggestionsView view =
                lazyView == null ? null : lazyView.getInflatedView(AffiliateSuggestionsView.class);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
