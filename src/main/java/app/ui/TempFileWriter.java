/*
 * Writes through a temporary sibling file: a() builds a unique temp uri next to the target, writes
 * the source into the first stream opened for it, optionally flushes and syncs it, then passes
 * both uris to the backend. On failure, the temp uri goes back to the backend and the error is
 * rethrown as IOException.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.evnefen.utils.EvneFenAudioMuteButton;
import com.google.android.gms.internal.measurement.bo_2;
import com.google.android.gms.internal.measurement.io_2;
import com.google.android.gms.internal.measurement.jo_2;
import com.google.android.gms.internal.measurement.kn_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.zn_2;

import errors.Failures;
import text.BuilderUtils;
import viewutil.ViewFinder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TempFileWriter implements kn_2 {
  public Object syncTargets;
  public final Object source;

  public TempFileWriter(ViewGroup root, Object syncTargets) {
    this.source = root;
    this.syncTargets = syncTargets;
  }

  /**
   * Leaves syncTargets null, so a() skips the flush-and-sync step.
   */
  public TempFileWriter(w3_2 source) {
    this.source = source;
  }

  public static TempFileWriter bind(View rootView) {
    int id = R.id.btnStepAction;
    View stepAction = ViewFinder.find(rootView, R.id.btnStepAction);
    if (stepAction != null) {
      // The nested binding's result is discarded, but the call still fails if the step-action view
      // lacks any of its own required views.
      OverlayBinding.bind(stepAction);
      id = R.id.clStepActions;
      if ((ConstraintLayout) ViewFinder.find(rootView, R.id.clStepActions) != null) {
        id = R.id.flImageFade;
        if ((FrameLayout) ViewFinder.find(rootView, R.id.flImageFade) != null) {
          id = R.id.ivStepImage;
          ImageView stepImage = (ImageView) ViewFinder.find(rootView, R.id.ivStepImage);
          if (stepImage != null) {
            id = R.id.llVolumeButton;
            if ((EvneFenAudioMuteButton) ViewFinder.find(rootView, R.id.llVolumeButton) != null) {
              id = R.id.tvStepNumber;
              if ((TextView) ViewFinder.find(rootView, R.id.tvStepNumber) != null) {
                return new TempFileWriter((ConstraintLayout) rootView, stepImage);
              }
            }
          }
        }
      }
    }
    Failures.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }

  // Writes to a temporary uri beside the target, then hands both uris to the backend.
  @Override
  public final Object a(OpenRequest request) throws IOException {
    Uri target = (Uri) request.uri;
    AtomicLong counter = io_2.a;
    int pid = android.os.Process.myPid();
    long threadId = Thread.currentThread().getId();
    long now = System.currentTimeMillis();
    // The sequence number comes from a shared AtomicLong, so two temp names built by the same
    // thread in the same millisecond still differ.
    long sequence = io_2.a.getAndIncrement();
    int pidLength = String.valueOf(pid).length();
    int threadIdLength = String.valueOf(threadId).length();
    int nowLength = String.valueOf(now).length();
    int sequenceLength = String.valueOf(sequence).length();
    // The capacity is exact: the 15 covers the 14 characters of ".mobstore_tmp-" plus the dash
    // after the pid, and the two 1s cover the dashes around the timestamp.
    StringBuilder builder = new StringBuilder(pidLength + 15 + threadIdLength + 1 + nowLength + 1 + sequenceLength);
    builder.append(".mobstore_tmp-");
    builder.append(pid);
    builder.append("-");
    builder.append(threadId);
    BuilderUtils.appendSurrounded(builder, "-", now, "-");
    builder.append(sequence);
    String suffix = builder.toString();
    // The suffix goes on the end of the target's path, so with pid 1234, thread 7 and sequence 0
    // the path "/f" becomes "/f.mobstore_tmp-1234-7-<millis>-0".
    Uri tempUri = target.buildUpon().path(String.valueOf(target.getPath()).concat(suffix)).build();
    jo_2 backend = (jo_2) request.backend;
    ArrayList streams = request.wrapStreams(backend.c(tempUri));
    StreamHolder[] holders = (StreamHolder[]) this.syncTargets;
    if (holders != null) {
      holders[0].setStreams(streams);
    }

    // The flush and descriptor sync run inside the try body, so they finish before
    // try-with-resources closes the stream; a failure while closing also reaches the catch.
    try (OutputStream stream = (OutputStream) streams.get(0)) {
      ((w3_2) this.source).d(stream);

      StreamHolder[] syncHolders = (StreamHolder[]) this.syncTargets;
      if (syncHolders != null) {
        StreamHolder holder = syncHolders[0];
        // Thrown inside the try, so it goes through the same cleanup and rethrow as a failed
        // write.
        if ((bo_2) holder.outerStream == null) {
          throw new zn_2("Cannot sync underlying stream");
        }
        ((OutputStream) holder.wrappedStream).flush();
        ((bo_2) holder.outerStream).x.getFD().sync();
      }
    } catch (Exception e) {
      try {
        backend.d(tempUri);
      } catch (FileNotFoundException ignored) {
        // the temporary file may not exist
      }

      // IOExceptions are rethrown unchanged; anything else is wrapped, so callers only ever see
      // IOException.
      if (e instanceof IOException) {
        throw (IOException) e;
      }
      throw new IOException(e);
    }

    // Reached only after the write, and the sync if any, succeeded.
    backend.g(tempUri, target);
    return null;
  }
}
