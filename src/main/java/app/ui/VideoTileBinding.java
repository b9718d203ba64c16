package app.ui;

import android.view.View;

import androidx.annotation.NonNull;

/** Views of a video tile: its root, which vellabex.viewholders.ActionTileViewHolder holds. */
public final class VideoTileBinding {
  @NonNull public final View root;

  public VideoTileBinding(@NonNull View root) {
    this.root = root;
  }
}
