package com.ixtebex.topview.typing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.topview.TopViewController;

/**
 * The candidates of the top view's strip, bound to the top section's controller (its view model).
 * The adapter makes the holder of the strip's add-word item, through which the item's
 * AddNativeWordClickListener reaches the controller's host.
 */
public final class CandidateView {
    public TopViewController topViewModel;
    public final CandidateAdapter adapter = new CandidateAdapter(this);

    public void setViewModel(TopViewController viewModel) {
        this.topViewModel = viewModel;
    }

    public static final class CandidateAdapter {
        public final CandidateView this$0;

        CandidateAdapter(CandidateView view) {
            this.this$0 = view;
        }

        public CandidateViewHolder createViewHolder(View item) {
            return new CandidateViewHolder(this, item);
        }

        public static final class CandidateViewHolder extends RecyclerView.ViewHolder {
            public final CandidateAdapter this$1;

            CandidateViewHolder(CandidateAdapter adapter, View item) {
                super(item);
                this.this$1 = adapter;
            }
        }
    }
}
