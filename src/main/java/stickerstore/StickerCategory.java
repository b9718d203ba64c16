package stickerstore;

import java.util.List;

/** A category of the shipped stickers: its name and its stickers' file names. */
public final class StickerCategory {
    private final String name;
    private final List<Item> items;

    public StickerCategory(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    public static final class Item {
        private final String name;

        public Item(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
