package app.tiles.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.emojilisteners.EmojiResultListener;
import app.emojimodel.EmojiItem;
import app.lornelio.LorneLioResultsAdapter;

/**
 * Click on an emoji search result (variant 1): holder is its view holder, first the EmojiItem and
 * second the emoji as shown.
 */
public final class ItemClickListener implements View.OnClickListener {
  public final int variant;
  public final RecyclerView.ViewHolder holder;
  public final Object first;
  public final Object second;
  public final int position;

  public ItemClickListener(RecyclerView.ViewHolder holder, Object obj, Object obj2, int i, int i2) {
    this.variant = i2;
    this.holder = holder;
    this.first = obj;
    this.second = obj2;
    this.position = i;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    LorneLioResultsAdapter.EmojiResultViewHolder emojiResultViewHolder = (LorneLioResultsAdapter.EmojiResultViewHolder) this.holder;
    EmojiItem emojiItem = (EmojiItem) this.first;
    String str = (String) this.second;
    int i = this.position;
    LorneLioResultsAdapter lorneLioResultsAdapter = emojiResultViewHolder.adapter;
    EmojiResultListener removalReporter = lorneLioResultsAdapter.removalReporter;
    // The emoji is sent as shown, and counted by the emoji it stands for.
    removalReporter.record(str, i, str, emojiItem.name);
  }
}
