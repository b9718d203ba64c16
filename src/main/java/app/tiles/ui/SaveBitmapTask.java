/*
 * Saves a sticker bitmap to a file through StickerFileSaver, using the item view's context. It
 * then posts a ShareResultTask carrying the file and position to RequestExecutor.mainHandler.
 */
package app.tiles.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

import app.concurrent.RequestExecutor;
import app.stickerfiles.StickerFileSaver;

public final class SaveBitmapTask implements Runnable {
  public final ImageViewHolder holder;

  public final Bitmap bitmap;

  public final nu.p_2 presenter;

  public final int position;

  public SaveBitmapTask(
      ImageViewHolder holder,
      Bitmap bitmap,
      nu.p_2 presenter,
      int position) {
    this.holder = holder;
    this.bitmap = bitmap;
    this.presenter = presenter;
    this.position = position;
  }

  @Override
  public final void run() {
    final ImageViewHolder holder = this.holder;
    Bitmap bitmap = this.bitmap;
    nu.p_2 presenter = this.presenter;
    int position = this.position;
    try {
      Context context = holder.binding.root.getContext();
      File savedFile = StickerFileSaver.save(context, bitmap);
      RequestExecutor.mainHandler.post(new ShareResultTask(presenter, savedFile, position));
    } finally {
      bitmap.recycle();
    }
  }
}
