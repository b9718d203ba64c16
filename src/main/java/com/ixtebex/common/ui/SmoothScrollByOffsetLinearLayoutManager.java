package com.ixtebex.common.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list (vertical unless given) whose smooth scrolls move at the given speed (milliseconds per inch), so a long
 * jump, as to the top of the GIF grid, stays short.
 */
public final class SmoothScrollByOffsetLinearLayoutManager extends LinearLayoutManager {
    private final float millisPerInch;

    public SmoothScrollByOffsetLinearLayoutManager(Context context, int millisPerInch) {
        super(context);
        this.millisPerInch = millisPerInch;
    }

    /** A list of the given orientation, as the sticker screen's category tabs. */
    public SmoothScrollByOffsetLinearLayoutManager(int millisPerInch, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.millisPerInch = millisPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
