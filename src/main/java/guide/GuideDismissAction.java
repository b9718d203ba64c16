package guide;

import android.content.Context;
import android.view.View;

import guides.ActiveGuide;
import inputlayout.GuideCatalog;

/** Takes down whichever guide is on screen, as a tap on a guide or on the keys under it asks. */
public final class GuideDismissAction implements Runnable, View.OnClickListener {
    public final LanguageToggleGuideController controller;
    public final Context service;

    public GuideDismissAction(LanguageToggleGuideController controller, Context service) {
        this.controller = controller;
        this.service = service;
    }

    @Override
    public void run() {
        ActiveGuide guide = this.controller.activeGuide;
        if (guide != null && guide.type == GuideCatalog.Type.HOME_INPUT_LAYOUT_SELECTOR) {
            this.controller.dismissHomeSelector();
        } else {
            this.controller.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        run();
    }
}
