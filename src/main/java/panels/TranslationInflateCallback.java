package panels;

import android.view.View;

import translate.TranslationController;
import views.InflateListener;

/** Adds the translation bar's content to the controller's view once it is inflated. */
public final class TranslationInflateCallback implements InflateListener {
    public final TranslationController controller;

    public TranslationInflateCallback(TranslationController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        if (view.getParent() == null) {
            this.controller.translationView.addView(view);
        }
    }
}
