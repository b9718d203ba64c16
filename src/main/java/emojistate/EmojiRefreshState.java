package emojistate;

/** Set when an emoji was used, so that the emoji page rebuilds its recents on its next refresh. */
public final class EmojiRefreshState {
    public static final EmojiRefreshState INSTANCE = new EmojiRefreshState();

    private boolean needsRefresh;

    private EmojiRefreshState() {
    }

    public boolean needsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }
}
