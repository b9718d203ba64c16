/*
 * Applies each StorageState to the storage settings activity's views. A Loaded state hides the
 * error container, shows the list, submits its items to the adapter's differ, then sums the sizes
 * of selected entries into a total label. An Error state shows the message, hides the list and the
 * total, and shows the unknown-size view. Any other state calls ab.a_2.c() and returns null
 * instead of e0_2.a. Every binding access checks for null first and on null calls j.e("binding")
 * and throws.
 */
package app.storage;

import android.view.View;

import com.ixtebex.storage.StorageAdapter;
import com.ixtebex.storage.StorageItem;
import com.ixtebex.storage.StorageSettingsActivity;
import com.ixtebex.storage.StorageState;

import databinding.ActivityStorageSettingsBinding;

import java.util.Iterator;
import java.util.List;

import nu.l_2;

import ou.j;

import zt.e0_2;

public final class StorageStateRenderer implements l_2 {
    public final StorageSettingsActivity activity;

    public StorageStateRenderer(StorageSettingsActivity storageSettingsActivity) {
        this.activity = storageSettingsActivity;
    }

    @Override
    public final Object b(Object state) {
        StorageState state2 = (StorageState) state;
        if (state2 instanceof StorageState.Loaded) {
            StorageSettingsActivity storageSettingsActivity = this.activity;
            ActivityStorageSettingsBinding activityStorageSettingsBinding = storageSettingsActivity.binding;
            if (activityStorageSettingsBinding == null) {
                j.e("binding");
                throw null;
            }
            activityStorageSettingsBinding.errorContainer.setVisibility(View.GONE);
            ActivityStorageSettingsBinding activityStorageSettingsBinding2 = storageSettingsActivity.binding;
            if (activityStorageSettingsBinding2 == null) {
                j.e("binding");
                throw null;
            }
            activityStorageSettingsBinding2.recyclerView.setVisibility(View.VISIBLE);
            StorageAdapter storageAdapter = storageSettingsActivity.adapter;
            List<StorageItem> items = ((StorageState.Loaded) state2).items;
            // The whole list is submitted before the sizes are summed, so the list updates even
            // when the total ends up unknown.
            storageAdapter.differ.submitList(items, null);
            Iterator<StorageItem> it = items.iterator();
            // Running total of selected sizes, in the unit the label divides by 1048576 for MB.
            // Inside the loop this local long j hides the imported class j, which is why the null
            // checks there write ou.j in full.
            long j = 0;
            while (true) {
                // This exit runs only after every item has been visited without meeting a size of
                // -1; it hides the unknown-size view and shows the total.
                if (!it.hasNext()) {
                    ActivityStorageSettingsBinding activityStorageSettingsBinding3 = storageSettingsActivity.binding;
                    if (activityStorageSettingsBinding3 == null) {
                        ou.j.e("binding");
                        throw null;
                    }
                    activityStorageSettingsBinding3.unknownSizeView.setVisibility(View.GONE);
                    ActivityStorageSettingsBinding activityStorageSettingsBinding4 = storageSettingsActivity.binding;
                    if (activityStorageSettingsBinding4 == null) {
                        ou.j.e("binding");
                        throw null;
                    }
                    activityStorageSettingsBinding4.totalSizeText.setVisibility(View.VISIBLE);
                    ActivityStorageSettingsBinding activityStorageSettingsBinding5 = storageSettingsActivity.binding;
                    if (activityStorageSettingsBinding5 != null) {
                        // Integer division truncates: 0 gives "Total 0 MB", 512000 also gives
                        // "Total 0 MB", and 5242880 gives "Total 5 MB". From 1073741824 upward
                        // whole GB are shown, so 1572864000 gives "Total 1 GB".
                        activityStorageSettingsBinding5.totalSizeText.setText("Total " + (j == 0 ? "0 MB" : j < 1073741824 ? (j / 1048576) + " MB" : (j / 1073741824) + " GB"));
                        break;
                    } else {
                        ou.j.e("binding");
                        throw null;
                    }
                }
                StorageItem next = it.next();
                // Items that are not entries, unselected entries and entries with a null size add
                // nothing to the total.
                StorageItem.Entry entry = next instanceof StorageItem.Entry ? (StorageItem.Entry) next : null;
                if (entry != null && entry.selected) {
                    Long l = entry.size;
                    if (l != null) {
                        long longValue = l.longValue();
                        // A size of -1 means the size could not be determined
                        if (longValue == -1) {
                            // The first such entry stops the loop: the unknown-size view is shown
                            // and the total is hidden, and the total's text is not updated on this
                            // path.
                            ActivityStorageSettingsBinding activityStorageSettingsBinding6 = storageSettingsActivity.binding;
                            if (activityStorageSettingsBinding6 == null) {
                                ou.j.e("binding");
                                throw null;
                            }
                            activityStorageSettingsBinding6.unknownSizeView.setVisibility(View.VISIBLE);
                            ActivityStorageSettingsBinding activityStorageSettingsBinding7 = storageSettingsActivity.binding;
                            if (activityStorageSettingsBinding7 != null) {
                                activityStorageSettingsBinding7.totalSizeText.setVisibility(View.GONE);
                                break;
                            } else {
                                ou.j.e("binding");
                                throw null;
                            }
                        }
                        // Sizes add in list order; for example, selected entries of 3145728 and
                        // 2097152 give 5242880, shown as 5 MB.
                        j += longValue;
                    }
                }
            }
        } else if (state2 instanceof StorageState.Error) {
            StorageSettingsActivity storageSettingsActivity2 = this.activity;
            ActivityStorageSettingsBinding activityStorageSettingsBinding8 = storageSettingsActivity2.binding;
            if (activityStorageSettingsBinding8 == null) {
                j.e("binding");
                throw null;
            }
            // Error does not touch the differ's list; only visibility and the message text change.
            activityStorageSettingsBinding8.errorContainer.setVisibility(View.VISIBLE);
            ActivityStorageSettingsBinding activityStorageSettingsBinding9 = storageSettingsActivity2.binding;
            if (activityStorageSettingsBinding9 == null) {
                j.e("binding");
                throw null;
            }
            activityStorageSettingsBinding9.errorMessage.setText(((StorageState.Error) state2).message);
            ActivityStorageSettingsBinding activityStorageSettingsBinding10 = storageSettingsActivity2.binding;
            if (activityStorageSettingsBinding10 == null) {
                j.e("binding");
                throw null;
            }
            activityStorageSettingsBinding10.recyclerView.setVisibility(View.GONE);
            ActivityStorageSettingsBinding activityStorageSettingsBinding11 = storageSettingsActivity2.binding;
            if (activityStorageSettingsBinding11 == null) {
                j.e("binding");
                throw null;
            }
            // Shows the unknown-size view and hides the total, the same pair of settings used when
            // a size of -1 is met.
            activityStorageSettingsBinding11.unknownSizeView.setVisibility(View.VISIBLE);
            ActivityStorageSettingsBinding activityStorageSettingsBinding12 = storageSettingsActivity2.binding;
            if (activityStorageSettingsBinding12 == null) {
                j.e("binding");
                throw null;
            }
            activityStorageSettingsBinding12.totalSizeText.setVisibility(View.GONE);
        } else {
            // Any state that is neither Loaded nor Error changes no view; ab.a_2.c() runs and null
            // is returned.
            int i = StorageSettingsActivity.requestCode;
            ab.a_2.c();
            return null;
        }
        // Both handled states return e0_2.a.
        return e0_2.a;
    }
}
