package emojiview;

/**
 * Takes the emoji picked on the emoji page: label names where it was picked, emojiKey is what
 * recents and usage count it by. toEditText sends it to the keyboard's own edit text.
 */
public interface EmojiActionListener {
    void onEmojiClicked(String label, String emoji, String emojiKey, boolean toEditText);
}
