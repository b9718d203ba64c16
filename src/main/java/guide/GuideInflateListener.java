package guide;

import android.view.View;

import views.InflateListener;

/** Once the language toggle guide is inflated, a tap on it takes it down. */
public final class GuideInflateListener implements InflateListener {
    public final LanguageToggleGuideController controller;
    public final GuideDismissAction dismissAction;

    public GuideInflateListener(LanguageToggleGuideController controller, GuideDismissAction dismissAction) {
        this.controller = controller;
        this.dismissAction = dismissAction;
    }

    @Override
    public void onInflated(View view) {
        view.setOnClickListener(this.dismissAction);
    }
}
