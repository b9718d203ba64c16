/*
 * RecyclerView holder for one clip row. It wraps the inflated item root and keeps the
 * ClipItemBinder that the adapter calls on each bind.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ClipboardItemBinding;

public final class ClipViewHolder extends RecyclerView.ViewHolder {

  public final ClipItemBinder binder;

  public ClipViewHolder(
      ClipboardItemBinding views,
      ClipboardItemActions actions,
      boolean newClipboardEnabled) {
    super(views.root);
    // The third argument becomes the binder's showExtractions flag.
    this.binder = new ClipItemBinder(views, actions, newClipboardEnabled);
  }
}
