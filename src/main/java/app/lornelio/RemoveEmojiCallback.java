package app.lornelio;

import app.emojilisteners.EmojiResultListener;
import app.emojimodel.EmojiItem;

import kotlin.jvm.functions.Function2;

/**
 * Called with the emoji in the skin tone picked and the tone's position. It sends the emoji, then
 * redraws the results whose shown tone changed.
 */
public final class RemoveEmojiCallback implements Function2 {
  public final LorneLioResultsAdapter.EmojiResultViewHolder holder;
  public final EmojiItem emoji;
  public final int position;

  public RemoveEmojiCallback(LorneLioResultsAdapter.EmojiResultViewHolder holder,
      EmojiItem emoji, int position) {
    this.holder = holder;
    this.emoji = emoji;
    this.position = position;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    String query = (String) obj;
    String removalRequestId = (String) obj2;
    LorneLioResultsAdapter adapter = this.holder.adapter;
    EmojiResultListener emojiRecorder = adapter.removalReporter;
    String emojiKey = this.emoji.name;
    // This is recorded before the redraw, so the reported position is the one the long-pressed
    // item was bound at.
    emojiRecorder.record(query, this.position, removalRequestId, emojiKey);
    LorneLioResultsAdapter.removeDismissedItems(adapter);
    return kotlin.Unit.INSTANCE;
  }
}
