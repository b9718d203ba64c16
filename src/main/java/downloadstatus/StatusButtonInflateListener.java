package downloadstatus;

import android.view.View;
import views.InflateListener;

/** The download status button of the input view, once inflated, opens the saved statuses. */
public final class StatusButtonInflateListener implements InflateListener {
    public final StatusController controller;

    public StatusButtonInflateListener(StatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInflated(View view) {
        view.setOnClickListener(v -> this.controller.loadAndDisplayStatuses());
    }
}
