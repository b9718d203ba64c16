package com.ixtebex.promoteditem;

import android.view.View;

import views.InflateListener;

/** Hands the promoted app page, once inflated, to its controller. */
public final class PromotedItemInflateListener implements InflateListener {
    public final PromotedItemController controller;

    public PromotedItemInflateListener(PromotedItemController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        this.controller.pageView = view;
    }
}
