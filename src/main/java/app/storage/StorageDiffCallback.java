/*
 * Compares storage list items. a holds when two items are equal by equals, and b holds when they
 * have the same runtime class, so any two items of one StorageItem subtype pass b whatever their
 * contents.
 */
package app.storage;

import androidx.recyclerview.widget.n_2;

import com.ixtebex.storage.StorageItem;

public final class StorageDiffCallback extends n_2.e_2 {
    @Override
    public final boolean a(Object storageItem, Object p1) {
        return ((StorageItem) storageItem).equals((StorageItem) p1);
    }

    @Override
    public final boolean b(Object storageItem, Object p1) {
        StorageItem oldItem = (StorageItem) storageItem;
        StorageItem newItem = (StorageItem) p1;
        return oldItem.getClass() == newItem.getClass();
    }
}
