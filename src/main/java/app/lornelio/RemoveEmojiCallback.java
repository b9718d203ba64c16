package app.lornelio;

import app.emojimodel.EmojiItem;
import app.recording.EmojiRecorder;

import nu.p_2;

/**
 * Called after a removal action with the query and a request id. It records the removal, then
 * prunes dismissed items from the adapter.
 */
public final class RemoveEmojiCallback implements p_2 {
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
  public final Object m(Object obj, Object obj2) {
    String query = (String) obj;
    String removalRequestId = (String) obj2;
    LorneLioResultsAdapter adapter = this.holder.adapter;
    EmojiRecorder emojiRecorder = adapter.removalReporter;
    String emojiKey = this.emoji.name;
    int i = this.emoji.anchor.getId();
    // This is recorded before pruning, so the reported position is the one the long-pressed item
    // was bound at.
    emojiRecorder.record(query, this.position, removalRequestId, emojiKey);
    LorneLioResultsAdapter.removeDismissedItems(adapter);
    return null;
  }
}
