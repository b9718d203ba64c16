package affiliate;

import com.ixtebex.common.ui.inflate.LazyView;

/**
 * Affiliate suggestions; lazyView is the strip of the input view bound last. isHidden is set while
 * a page other than the main keyboard is shown.
 */
public final class AffiliateSuggestionsController {
    public LazyView lazyView;
    public boolean isHidden;
}
