package emojistate;

/** Told of events on the emoji page other than a pick; the page only hands it on. */
public interface EmojiEventListener {
}
