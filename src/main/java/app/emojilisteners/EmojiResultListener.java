package app.emojilisteners;

import app.emojianalytics.AnalyticsTracker;
import app.lornelio.LorneLioController;

/** Sends an emoji picked in the emoji search results to the editor and counts the pick. */
public final class EmojiResultListener {
  public final LorneLioController controller;

  public EmojiResultListener(LorneLioController controller) {
    this.controller = controller;
  }

  /** emoji is what is sent, emojiKey what recents and usage count it by. */
  public final void record(String emoji, int position, String label, String emojiKey) {
    AnalyticsTracker.recordPick(emoji);
    controller.searchHost.onEmojiClicked("emoji_search", emoji, emojiKey, true);
  }
}
