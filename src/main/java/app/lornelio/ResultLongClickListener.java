/*
 * Long-click handler shared by two adapters, where mode decides how holder and item are cast. Mode
 * 0 treats them as an emoji search result and hands the emoji to the adapter's actionHandler
 * together with a RemoveEmojiCallback. Any other mode treats them as a sticker and selects it. The
 * return value tells Android whether the long press was consumed.
 */
package app.lornelio;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.emojimodel.EmojiItem;
import app.stickers.StickerItem;

import dynamicevent.AnalyticsEvent;

import sticker.StickerAdapter;

public final class ResultLongClickListener implements View.OnLongClickListener {
  public final RecyclerView.ViewHolder holder;
  public final Object item;
  public final int position;
  /**
   * Must match the types of holder and item; a mismatch throws ClassCastException on long click.
   */
  public final int mode;

  public ResultLongClickListener(RecyclerView.ViewHolder holder, Object item, int position, int mode) {
    this.mode = mode;
    this.holder = holder;
    this.item = item;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (mode) {
      case 0: {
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
      default: {
        StickerAdapter.Holder holder = (StickerAdapter.Holder) this.holder;
        StickerItem stickerItem = (StickerItem) this.item;
        StickerAdapter adapter = holder.adapter;
        boolean z2 = true;
        // No selection happens while the adapter is locked or the sticker is not selectable, and
        // the press is then reported as not consumed.
        if (adapter.selectionLocked || !stickerItem.isSelectable()) {
          z2 = false;
        } else {
          adapter.selectionListener.onSelected(stickerItem);
          StickerAdapter observable = adapter;
          // Redraws only the bound row, passing a "selection_changed" payload so it can be bound
          // partially.
          observable.notifyItemRangeChanged(this.position, 1, "selection_changed");
        }
        return z2;
      }
    }
  }
}
