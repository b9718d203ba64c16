package com.ixtebex.topview.unifiedmenu;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import imepicker.MenuEntry;

/**
 * The top view's unified menu: shows its page when the bar opens it, and keeps the latest state of
 * each entry (its badge) by entry id. Its entries act on their own (TopView.onMenuFeatureClicked).
 */
public final class UnifiedMenu {
    /** The bar's button that opened the menu. */
    public static final class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }

    private final View menuView;
    private final Map<String, MenuEntry> entries = new HashMap<>();

    public UnifiedMenu(View menuView) {
        this.menuView = menuView;
    }

    public void open(Item item) {
        menuView.setVisibility(View.VISIBLE);
    }

    public void update(MenuEntry entry) {
        entries.put(entry.id, entry);
    }

    public MenuEntry getEntry(String id) {
        return entries.get(id);
    }
}
