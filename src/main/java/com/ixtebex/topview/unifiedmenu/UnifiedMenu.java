package com.ixtebex.topview.unifiedmenu;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import imepicker.MenuEntry;

/**
 * The top view's unified menu: opens on an item, and keeps the latest state of each entry (its
 * badge) by entry id.
 */
public final class UnifiedMenu {
    /** A menu item the top view opens the menu on. */
    public static final class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }

    private final View menuView;
    private final Map<String, MenuEntry> entries = new HashMap<>();
    private Item openItem;

    public UnifiedMenu(View menuView) {
        this.menuView = menuView;
    }

    public void open(Item item) {
        openItem = item;
        menuView.setVisibility(View.VISIBLE);
    }

    public Item getOpenItem() {
        return openItem;
    }

    public void update(MenuEntry entry) {
        entries.put(entry.id, entry);
    }

    public MenuEntry getEntry(String id) {
        return entries.get(id);
    }
}
