/*
 * Click handler on the extraction chip row. It hands the clip to ClipboardItemActions.expandClip,
 * which highlights it and scrolls to the list.
 */
package app.listeners;

import android.view.View;

import id.ClipItem;

public final class ClipDeleteClickListener implements View.OnClickListener {
  public final ClipItemBinder binder;
  public final ClipItem clip;

  public ClipDeleteClickListener(
      ClipItemBinder binder,
      ClipItem clip) {
    this.binder = binder;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    binder.actions.expandClip(clip);
  }
}
