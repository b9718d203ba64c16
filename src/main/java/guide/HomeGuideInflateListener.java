package guide;

import android.view.View;

import views.InflateListener;

/** Once the input layout selector guide is inflated, a tap on it takes it down. */
public final class HomeGuideInflateListener implements InflateListener {
    public final LanguageToggleGuideController controller;
    public final GuideDismissAction dismissAction;

    public HomeGuideInflateListener(LanguageToggleGuideController controller, GuideDismissAction dismissAction) {
        this.controller = controller;
        this.dismissAction = dismissAction;
    }

    @Override
    public void onInflated(View view) {
        view.setOnClickListener(this.dismissAction);
    }
}
