/*
 * Writes the bytes in a WebP drawable's decoder buffer straight to a file, reporting SOURCE as its
 * encode strategy. It also has static index checks for lists and a ValueSource get().
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.internal.measurement.a8_2;

import java.io.File;
import java.io.IOException;
import java.util.List;

import bounds.IndexErrors;
import buffers.BufferFiles;
import drawable.WebpDrawable;
import encoding.EncodeOptions;
import encoding.EncodeStrategy;
import encoding.FileEncoder;
import errors.ErrorLogger;
import flags.FlagRegistry;
import flags.ValueSource;
import resource.HeldResource;

/** Writes WebP drawable data to a file; also holds list index checks. */
public final class WebpResourceEncoder implements FileEncoder, ValueSource {
  public static final WebpResourceEncoder INSTANCE = new WebpResourceEncoder();

  /**
   * Valid indexes run from 0 to size minus 1; index 3 with size 3 fails.
   */
  public static final void checkIndex(int index, int size) {
    if (index < 0 || index >= size) {
      com.google.gson.internal.f_2.a(com.bumptech.glide.b.j("index: ", index, size, ", size: "));
    }
  }

  /**
   * Unlike checkIndex, an index equal to size passes, as a position may sit just after the last
   * element; 3 with size 3 passes, 4 fails.
   */
  public static final void checkPositionIndex(int index, int size) {
    if (index < 0 || index > size) {
      com.google.gson.internal.f_2.a(com.bumptech.glide.b.j("index: ", index, size, ", size: "));
    }
  }

  /**
   * An end outside 0..size is reported and returns at once, so an inverted range is reported only
   * when both ends lie inside; 2..1 with size 5 reaches the second check.
   */
  public static final void checkRangeBounds(int startIndex, int endIndex, int size) {
    if (startIndex < 0 || endIndex > size) {
      IndexErrors.outOfBounds(size,
          a8_2.a(startIndex, endIndex, "fromIndex: ", ", toIndex: ", ", size: "));
      return;
    }
    if (startIndex > endIndex) {
      ErrorLogger.report(com.bumptech.glide.b.j("fromIndex: ", startIndex, endIndex, " > toIndex: "));
    }
  }

  @Override
  public boolean encode(Object data, File file, EncodeOptions options) {
    WebpDrawable drawable = (WebpDrawable) ((HeldResource) data).get();
    try {
      // asReadOnlyBuffer gives a view with its own position, so writing it leaves the decoder
      // buffer's position unchanged.
      BufferFiles.write(drawable.state.frameLoader.decoder.buffer.asReadOnlyBuffer(), file);
      return true;
    } catch (IOException e) {
      // An IO failure is logged only when the WebpEncoder tag allows warnings, and is always
      // turned into false rather than thrown.
      if (Log.isLoggable("WebpEncoder", Log.WARN)) {
        Log.w("WebpEncoder", "Failed to encode WebP drawable data", e);
      }
      return false;
    }
  }

  @Override
  public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
    return EncodeStrategy.SOURCE;
  }

  @Override
  public Object get() {
    // Reads the registry so that its class is initialized first.
    List registered = FlagRegistry.entries;
    return com.google.android.gms.internal.measurement.j5_2.y.get().d();
  }
}
