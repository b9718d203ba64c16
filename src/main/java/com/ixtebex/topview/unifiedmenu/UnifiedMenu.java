package com.ixtebex.topview.unifiedmenu;

/** The unified menu that the top bar's menu button opens. */
public final class UnifiedMenu {
    /** The part of the menu to open at, by the id of its entry. */
    public static final class Item {
        public final String id;

        public Item(String id) {
            this.id = id;
        }
    }
}
