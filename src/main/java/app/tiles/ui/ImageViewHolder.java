/*
 * Keeps the TextStickerBinding whose root becomes the item view, giving other tile classes access
 * to its views.
 */
package app.tiles.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.TextStickerBinding;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public final TextStickerBinding binding;

  public ImageViewHolder(final TextStickerBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
