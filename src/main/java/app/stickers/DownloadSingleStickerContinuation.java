/*
 * Continuation state for the suspending downloadSingleSticker step of the sticker import activity.
 * It keeps the file, the last result and the step label between resumptions and re-enters that
 * function with itself.
 */
package app.stickers;

import com.ixtebex.stickers.types.importedstickers.ImportStickerActivity;

import java.io.File;

import asyncbase.DebugInfo;
import asyncbase.ResumableBase;

@DebugInfo(c = "com.ixtebex.stickers.types.importedstickers.ImportStickerActivity",
  f = "ImportStickerActivity.kt", l = {152, 168}, m = "downloadSingleSticker", v = 1)
public final class DownloadSingleStickerContinuation extends ResumableBase {

  public File file;
  public Object result;
  public int label;
  public final ImportStickerActivity activity;

  public DownloadSingleStickerContinuation(ImportStickerActivity importStickerActivity,
                                           ResumableBase continuation) {
    super(continuation);
    this.activity = importStickerActivity;
  }

  @Override
  public final Object runStep(Object obj) {
    this.result = obj;
    // The sign bit of label is set before re-entering with this object. The step number is kept in
    // the lower bits.
    this.label |= Integer.MIN_VALUE;
    return ImportStickerActivity.downloadSingleSticker(this.activity, null, this);
  }
}
