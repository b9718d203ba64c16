package com.ixtebex.topview;

/**
 * Menus the top view opens from its sections.
 */
public final class TopViewMenus {
    private TopViewMenus() {}

    public static final class MenuState {
        public final boolean expanded;
        public final TopViewState.Section section;

        public MenuState(boolean expanded, TopViewState.Section section) {
            this.expanded = expanded;
            this.section = section;
        }
    }
}
