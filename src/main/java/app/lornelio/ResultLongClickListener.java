package app.lornelio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.emojimodel.EmojiItem;

import dynamicevent.AnalyticsEvent;

/**
 * Long click on an emoji search result (mode 0): holder is its view holder and item the EmojiItem.
 */
public final class ResultLongClickListener implements View.OnLongClickListener {
  public final RecyclerView.ViewHolder holder;
  public final Object item;
  public final int position;
  public final int mode;

  public ResultLongClickListener(RecyclerView.ViewHolder holder, Object item, int position, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.item = item;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View view) {
    LorneLioResultsAdapter.EmojiResultViewHolder viewHolder =
        (LorneLioResultsAdapter.EmojiResultViewHolder) this.holder;
    EmojiItem emojiItem = (EmojiItem) this.item;
    // The skin tones are offered by the action handler with a callback that sends the one
    // picked and redraws the results. This long press is always consumed.
    viewHolder.adapter.actionHandler.perform(view, emojiItem,
        AnalyticsEvent.EMOJI_SEARCH_EMOJI_REMOVED,
        new RemoveEmojiCallback(viewHolder, emojiItem, this.position));
    return true;
  }
}
