/*
 * Long-click handler on the chip row and on each chip. It expands the clip and returns true, so
 * the long press counts as consumed.
 */
package app.listeners;

import android.view.View;

import id.ClipItem;

public final class ClipLongClickListener implements View.OnLongClickListener {
  public final ClipItemBinder holder;
  public final ClipItem clip;

  public ClipLongClickListener(
      ClipItemBinder holder,
      ClipItem clip) {
    this.holder = holder;
    this.clip = clip;
  }

  @Override
  public final boolean onLongClick(View view) {
    holder.actions.expandClip(clip);
    return true;
  }
}
