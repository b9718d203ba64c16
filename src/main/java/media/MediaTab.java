package media;

/** The tab the media panel opens on: an emoji page, a sticker pack page, or the GIFs. */
public abstract class MediaTab {
    public final String name;

    MediaTab(String name) {
        this.name = name;
    }

    public static final class Emoji extends MediaTab {
        public static final Emoji MAIN = new Emoji("emoji");
        public static final Emoji MORE = new Emoji("more_emoji");

        private Emoji(String name) {
            super(name);
        }
    }

    public static final class Sticker extends MediaTab {
        public static final Sticker DEFAULT = new Sticker("");
        /** The search the sticker screen opens with; empty for the categories. */
        public final String query;

        public Sticker(String query) {
            super("sticker");
            this.query = query;
        }
    }

    public static final class Gif extends MediaTab {
        public static final Gif INSTANCE = new Gif();

        private Gif() {
            super("gif");
        }
    }
}
