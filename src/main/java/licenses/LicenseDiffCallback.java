package licenses;

import androidx.recyclerview.widget.DiffUtil;

import jvmsupport.ErrorLogger;

import librarymodel.StickerItem;

/**
 * Rows are matched by name, so two items with the same name count as the same row. Content changes
 * are detected with equals.
 */
public final class LicenseDiffCallback extends DiffUtil.ItemCallback {
    public LicenseDiffCallback() {}

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((StickerItem) oldItem).equals((StickerItem) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        StickerItem oldLicenseItem = (StickerItem) oldItem;
        StickerItem newLicenseItem = (StickerItem) newItem;

        return ErrorLogger.areEqual(oldLicenseItem.name, newLicenseItem.name);
    }
}
