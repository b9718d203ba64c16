package app.handwriting;

import android.view.View;

import ui.HandwritingBinding;
import views.InflateListener;

/**
 * Binds the handwriting panel to its controller once the lazy handwritingView inflates it.
 */
public final class HandwritingInflateListener implements InflateListener {
    public final HandwritingController controller;

    public HandwritingInflateListener(HandwritingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInflated(View view) {
        this.controller.binding = HandwritingBinding.bind(view);
    }
}
