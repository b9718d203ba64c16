package app.dalnevia;

import android.view.View;

/** A long press on a row picks its word (and the first one starts selection mode). */
public final class WordLongClickListener implements View.OnLongClickListener {
    public final NativeWordAdapter adapter;
    public final NativeWordAdapter.WordViewHolder holder;

    public WordLongClickListener(NativeWordAdapter adapter, NativeWordAdapter.WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        NativeWordAdapter.WordViewHolder.selectWord(adapter, holder);
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
        return true;
    }
}
