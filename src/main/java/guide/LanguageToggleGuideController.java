package guide;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

import guides.ActiveGuide;
import inputlayout.GuideCatalog;

/**
 * Shows and takes down the guides over the keyboard: guideView points at the language toggle key,
 * homeGuideView at the input layout selector. One guide is on screen at a time.
 */
public final class LanguageToggleGuideController {
    public ActiveGuide activeGuide;
    public LazyView guideView;
    public LazyView homeGuideView;

    /** Takes down the language toggle guide. */
    public final void dismiss() {
        if (this.guideView != null) {
            this.guideView.setVisibility(View.GONE);
        }
        if (this.activeGuide != null && this.activeGuide.type == GuideCatalog.Type.LANGUAGE_TOGGLE) {
            this.activeGuide = null;
        }
    }

    /** Takes down the input layout selector guide shown for the home screen. */
    public final void dismissHomeSelector() {
        if (this.homeGuideView != null) {
            this.homeGuideView.setVisibility(View.GONE);
        }
        if (this.activeGuide != null
                && this.activeGuide.type == GuideCatalog.Type.HOME_INPUT_LAYOUT_SELECTOR) {
            this.activeGuide = null;
        }
    }
}
