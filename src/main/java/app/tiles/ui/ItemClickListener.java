package app.tiles.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lornelio.LorneLioResultsAdapter;
import app.pinning.PinnedApps;
import app.reporting.RemovalReporter;
import app.search.SearchItem;
import app.stickers.StickerItem;

/**
 * Shared click listener. variant (0 = sticker, otherwise emoji result removal) decides the holder
 * type and what first and second hold. Constructor arguments must match the variant, or the casts
 * in onClick fail.
 */
public final class ItemClickListener implements View.OnClickListener {
  // 0: sticker item click, otherwise: emoji search result removal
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
        // The progress bar is made visible (0) before the sticker and its position go to the
        // presenter.
        loadingViewHolder.binding.progressBar.setVisibility(0);
        stickerPresenter.m(stickerItem.getSticker(), this.position);
        break;
      default:
        LorneLioResultsAdapter.EmojiResultViewHolder emojiResultViewHolder = (LorneLioResultsAdapter.EmojiResultViewHolder) this.holder;
        SearchItem searchItem = (SearchItem) this.first;
        String str = (String) this.second;
        int i = this.position;
        LorneLioResultsAdapter lorneLioResultsAdapter = emojiResultViewHolder.adapter;
        RemovalReporter removalReporter = lorneLioResultsAdapter.removalReporter;
        String packageName = searchItem.packageName;
        String emoji = searchItem.emoji;
        searchItem.app.getId();
        // Removal is reported on every click. Only pinned items are unpinned, and only then are
        // dismissed items removed from the adapter.
        removalReporter.report(packageName, i, str, emoji);
        if (PinnedApps.isPinned(searchItem)) {
          PinnedApps.unpin(emoji, searchItem.packageName);
          LorneLioResultsAdapter.removeDismissedItems(lorneLioResultsAdapter);
          break;
        }
        break;
    }
  }
}
