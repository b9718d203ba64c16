package emojipack;

/** An emoji pack the user can pick for the emoji row and screen, known by its id. */
public final class EmojiPack {
    private final String id;

    public EmojiPack(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
