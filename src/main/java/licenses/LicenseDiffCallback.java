/*
 * Tells the licenses list differ how to compare Library entries. Two entries are the same item
 * when their names are equal, and unchanged when the Library objects are equal.
 */
package licenses;

import androidx.recyclerview.widget.DiffUtil;

import checks.ErrorLogger;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicenseDiffCallback extends DiffUtil.ItemCallback {
    public LicenseDiffCallback() {}

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((Library) oldItem).equals((Library) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        Library oldLicenseItem = (Library) oldItem;
        Library newLicenseItem = (Library) newItem;

        return ErrorLogger.areEqual(oldLicenseItem.getName(), newLicenseItem.getName());
    }
}
