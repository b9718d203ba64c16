/*
 * A RecyclerView that builds its own grid or staggered-grid layout manager from XML attributes.
 * When a column width is set, it recomputes the span count on every measure pass. The constructor
 * reads the attributes and installs the manager once. After that, onMeasure adjusts that manager's
 * span count and tells the registered listener whenever the count changes. The span and scroll
 * accessors forward to the stored manager and throw IllegalStateException for any other type; the
 * span-size lookup methods accept only the grid manager.
 */
package com.ixtebex.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.clusterdev.malayalamkeyboard.R;
import utils.Callback;

public class AutofitRecyclerView extends RecyclerView {
    /**
     * Pixel width of one column; -1 (or any value of 0 or below) turns auto-fitting off, and
     * onMeasure then leaves the span count alone.
     */
    private int columnWidth = -1;
    /**
     * Span count from XML, or -1 when unset; it is the starting count and, when auto-fitting, a
     * lower bound.
     */
    private int fixedSpanCount = -1;
    /**
     * Last span count applied, compared in onMeasure to decide whether the listener must be told.
     */
    private int spanCount = 1;
    private boolean horizontal = false;
    private boolean staggered = false;

    private LayoutManager layoutManager;
    private Callback<Integer> spanCountListener;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    /**
     * With null attrs every default stays, giving a single-span, vertical, non-staggered grid.
     */
    private void initFromAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attrArray =
                    context.obtainStyledAttributes(attrs, R.styleable.AutofitRecyclerView, 0, 0);
            columnWidth = attrArray.getDimensionPixelSize(R.styleable.AutofitRecyclerView_columnWidth, -1);
            fixedSpanCount = attrArray.getInteger(R.styleable.AutofitRecyclerView_spanCount, -1);
            horizontal = attrArray.getBoolean(R.styleable.AutofitRecyclerView_horizontal, false);
            staggered = attrArray.getBoolean(R.styleable.AutofitRecyclerView_staggered, false);
            // TypedArray must be recycled once read; no attribute may be fetched from it after
            // this.
            attrArray.recycle();
        }
        if (staggered) {
            int orientation = horizontal ? StaggeredGridLayoutManager.HORIZONTAL : StaggeredGridLayoutManager.VERTICAL;
            // An unset span count falls back to 1 until the first measure pass can replace it.
            spanCount = fixedSpanCount == -1 ? 1 : fixedSpanCount;
            layoutManager = new StaggeredGridLayoutManager(spanCount, orientation);
        } else {
            spanCount = fixedSpanCount == -1 ? 1 : fixedSpanCount;
            int orientation = horizontal ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL;
            layoutManager = new GridLayoutManager(getContext(), spanCount, orientation, false);
        }
        setLayoutManager(layoutManager);
    }

    /**
     * Despite its name, this scrolls so item position top sits bottom pixels from the start edge,
     * using whichever manager was installed.
     */
    public void setSpanDimensions(int top, int bottom) {
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(top, bottom);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(top, bottom);
        } else {
            throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are GridLayoutManager and StaggeredGridLayoutManager");
        }
    }

    public int getSpanCount() {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are GridLayoutManager and StaggeredGridLayoutManager");
        }
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanSizeLookup();
        } else {
            throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are GridLayoutManager");
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int oldCount = this.spanCount;
        if (columnWidth > 0) {
            // Integer division rounds down, e.g. 1080 px / 300 px gives 3 columns; a 200 px view
            // gives 0, raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            if (fixedSpanCount != -1) {
                // The fixed count acts as a floor: computed 3 with a fixed 4 yields 4.
                spanCount = Math.max(spanCount, fixedSpanCount);
            }
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanCount(spanCount);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                ((StaggeredGridLayoutManager) layoutManager).setSpanCount(spanCount);
            } else {
                throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are GridLayoutManager and StaggeredGridLayoutManager");
            }
            this.spanCount = spanCount;
            // Repeated measures at the same width produce the same count, so the listener fires
            // only on a real change.
            if (oldCount != this.spanCount && spanCountListener != null) {
                spanCountListener.invoke(this.spanCount);
            }
        }
    }

    /**
     * The listener receives the new span count from onMeasure; passing null stops notifications.
     */
    public void setOnSpanCountChangeListener(Callback<Integer> listener) {
        this.spanCountListener = listener;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
        } else {
            throw new IllegalStateException("Unsupported LayoutManager used. Valid ones are GridLayoutManager");
        }
    }
}
