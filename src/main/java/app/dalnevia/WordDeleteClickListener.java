package app.dalnevia;

import android.view.View;

import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

/** A row's delete button: the word leaves the store, so the keyboard no longer suggests it, and the list. */
public final class WordDeleteClickListener implements View.OnClickListener {
    public final NativeWordAdapter adapter;
    public final NativeWordAdapter.WordViewHolder holder;

    public WordDeleteClickListener(NativeWordAdapter adapter, NativeWordAdapter.WordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == -1) {
            return;
        }
        UserNativeWordStore.Companion.getInstance().delete(adapter.words.remove(position).getEnglishWord());
        adapter.notifyItemRemoved(position);
    }
}
