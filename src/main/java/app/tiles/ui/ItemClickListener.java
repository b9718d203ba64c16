package app.tiles.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.emojilisteners.EmojiResultListener;
import app.emojimodel.EmojiItem;
import app.lornelio.LorneLioResultsAdapter;
import app.stickers.StickerItem;

/**
 * Shared click listener. variant 0 is a sticker item's tap: holder is its LoadingViewHolder, first
 * the presenter the sticker and its position go to, second the StickerItem. Any other variant is a
 * click on an emoji search result: holder is its view holder, first the EmojiItem and second the
 * emoji as shown.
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
    switch (this.variant) {
      case 0:
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) this.holder;
        nu.p_2 stickerPresenter = (nu.p_2) this.first;
        StickerItem stickerItem = (StickerItem) this.second;
        // The progress bar is made visible before the sticker and its position go to the
        // presenter.
        loadingViewHolder.binding.progressBar.setVisibility(View.VISIBLE);
        stickerPresenter.m(stickerItem.getSticker(), this.position);
        break;
      default:
        LorneLioResultsAdapter.EmojiResultViewHolder emojiResultViewHolder = (LorneLioResultsAdapter.EmojiResultViewHolder) this.holder;
        EmojiItem emojiItem = (EmojiItem) this.first;
        String str = (String) this.second;
        int i = this.position;
        LorneLioResultsAdapter lorneLioResultsAdapter = emojiResultViewHolder.adapter;
        EmojiResultListener removalReporter = lorneLioResultsAdapter.removalReporter;
        // The emoji is sent as shown, and counted by the emoji it stands for.
        removalReporter.record(str, i, str, emojiItem.name);
        break;
    }
  }
}
