package panels;

import android.view.View;
import android.view.ViewGroup;

import com.clusterdev.malayalamkeyboard.R;

import translate.TranslationController;
import views.InflateListener;

/**
 * Adds the translation bar's content to the controller's view once it is inflated; a touch on the
 * bar closes translation, as the top view's translation button under it would, and the button
 * shows translation off.
 */
public final class TranslationInflateCallback implements InflateListener {
    public final TranslationController controller;

    public TranslationInflateCallback(TranslationController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        if (view.getParent() == null) {
            // Inflated without a parent, the view has no layout params: it gets its layout's height.
            this.controller.translationView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    view.getResources().getDimensionPixelSize(R.dimen.top_section_height));
            view.setOnClickListener(v -> {
                this.controller.close();
                ((com.ixtebex.keyboard.DeshSoftKeyboard) this.controller.translationView.service).refreshTopViewActions();
            });
        }
    }
}
