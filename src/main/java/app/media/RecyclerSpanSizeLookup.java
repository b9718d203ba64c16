/*
 * Sets span sizes for the preview's grid. Items whose adapter view type is 1 or 3 take the
 * StatusPreviewView's spanCount and fill a row; every other type takes one span.
 */
package app.media;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView recyclerView;
    public final StatusPreviewView previewView;

    public RecyclerSpanSizeLookup(RecyclerView recyclerView, StatusPreviewView statusPreviewView) {
        this.recyclerView = recyclerView;
        this.previewView = statusPreviewView;
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i10) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // An adapter must be attached before layout; with none, getClass throws
        // NullPointerException.
        adapter.getClass();
        int f = adapter.getItemViewType(i10);
        if (!(f == 1 || f == 3)) {
            return 1;
        }
        return this.previewView.spanCount;
    }
}
