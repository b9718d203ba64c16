/*
 * Ties one row's click to its entry. onClick ignores the clicked view and passes the entry's key
 * to the listener of the holder captured at construction, so the row always reports the entry it
 * was built with.
 */
package app.storage;

import android.view.View;

import com.ixtebex.storage.StorageAdapter;
import com.ixtebex.storage.StorageItem;

public final class StorageItemClickListener implements View.OnClickListener {
    public final StorageAdapter.ViewHolder holder;
    public final StorageItem.Entry item;

    public StorageItemClickListener(StorageAdapter.ViewHolder viewHolder, StorageItem.Entry entry) {
        this.holder = viewHolder;
        this.item = entry;
    }

    @Override
    public final void onClick(View view) {
        StorageAdapter.ViewHolder holder = this.holder;
        StorageItem.Entry item = this.item;
        holder.listener.onItemClick(item.key);
    }
}
