/*
 * Posted by SaveBitmapTask after saving. Wraps the saved file in a StickerFile and passes it, with
 * the item position, to the presenter's m.
 */
package app.tiles.ui;

import java.io.File;

import app.stickerfiles.StickerFile;

public final class ShareResultTask implements Runnable {
  public final nu.p_2 presenter;

  public final File file;

  public final int position;

  public ShareResultTask(nu.p_2 presenter, File file, int position) {
    this.presenter = presenter;
    this.file = file;
    this.position = position;
  }

  @Override
  public final void run() {
    presenter.m(new StickerFile(file, false, 0L, false), position);
  }
}
