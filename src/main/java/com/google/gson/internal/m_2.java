package com.google.gson.internal;

import android.view.View;

import downloadstatus.StatusController;
import views.InflateListener;

/**
 * The input view's download status button listener, which R8 put under this name: the button,
 * once inflated, opens the saved statuses.
 */
public final class m_2 implements InflateListener {
    public final StatusController controller;

    public m_2(StatusController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInflated(View view) {
        view.setOnClickListener(v -> this.controller.loadAndDisplayStatuses());
    }
}
