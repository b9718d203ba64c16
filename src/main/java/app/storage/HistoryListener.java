/*
 * Reacts to one selection: when the selected item is exactly "history" and topSection.w() is
 * false, it calls topSection.g(e0_2.a); any other item does nothing.
 */
package app.storage;

import fv.k_2;

import prefs.PrefsStore.ItemListener;

import zt.e0_2;

public final class HistoryListener implements ItemListener {
    public final k_2 topSection;

    public HistoryListener(k_2 topSection) {
        this.topSection = topSection;
    }

    @Override
    public final void onItemSelected(String item) {
        if (item.equals("history")) {
            k_2 topSection = this.topSection;
            if (!topSection.w()) {
                topSection.g(e0_2.a);
            }
        }
    }
}
