/*
 * Row click handler that acts only in selection mode. It flips the clicked word's selected flag,
 * rebinds that one row and reports the new selected count to the adapter's callback. Outside
 * selection mode a click does nothing.
 */
package app.dalnevia;

import android.view.View;

public final class NativeWordToggleClickListener implements View.OnClickListener {
    public final NativeWordAdapter.WordViewHolder holder;
    public final NativeWordAdapter adapter;

    public NativeWordToggleClickListener(NativeWordAdapter adapter, NativeWordAdapter.WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.selectionMode) {
            adapter
                    .words
                    .get(holder.getBindingAdapterPosition())
                    .selected = !adapter.words.get(holder.getBindingAdapterPosition()).selected;
            adapter.notifyItemChanged(holder.getBindingAdapterPosition());
            adapter.callback.invoke(adapter.getSelectedWords().size());
        }
    }
}
