/*
 * On click, takes the sticker view's current bitmap and passes it, with the holder, presenter and
 * position, to a SaveBitmapTask run on BackgroundExecutor.
 */
package app.tiles.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.concurrent.BackgroundExecutor;

public final class ShareClickListener implements View.OnClickListener {
  public final ImageViewHolder holder;

  public final int position;

  public final nu.p_2 presenter;

  public ShareClickListener(
      ImageViewHolder holder, int position, nu.p_2 presenter) {
    this.holder = holder;
    this.position = position;
    this.presenter = presenter;
  }

  @Override
  public final void onClick(View v) {
    final ImageViewHolder holder = this.holder;
    Bitmap bitmap = holder.binding.textSticker.getBitmap();
    // If the view has no bitmap yet, the click does nothing.
    if (bitmap == null) {
      return;
    }
    BackgroundExecutor.INSTANCE.execute(
        new SaveBitmapTask(holder, bitmap, presenter, position));
  }
}
