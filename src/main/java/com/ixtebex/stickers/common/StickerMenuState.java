package com.ixtebex.stickers.common;

import java.util.List;

/** The sticker screen's menu state: Loaded with its groups, or Selected while stickers are picked. */
public abstract class StickerMenuState {

    /** The menu's groups (the sticker categories), enabled when there are stickers. */
    public static final class Loaded extends StickerMenuState {
        public final List<String> groups;
        public final boolean enabled;

        public Loaded(List<String> groups, boolean enabled) {
            this.groups = groups;
            this.enabled = enabled;
        }
    }

    /** The screen's settings button turned on selection. */
    public static final class Selected extends StickerMenuState {
        public static final Selected INSTANCE = new Selected();

        private Selected() {
        }
    }
}
