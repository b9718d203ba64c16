package app.ui;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.gifs.gifex.view.GifImageView;
import com.google.android.gms.internal.measurement.pl_2;

import java.util.LinkedHashMap;
import java.util.Map;

import timeouts.TimeoutAction;
import work.TaskLauncher;
import work.TaskToken;

/**
 * Keeps one pending timeout callback per token so that it can be cancelled before it runs.
 */
public final class TaskScheduler {
  public final Object executor;
  public final Object callbacks;
  public final Object scheduledFutures;
  public final Object lock;

  public TaskScheduler(ConstraintLayout executor, GifImageView callbacks,
      AppCompatImageView lottieAnimationViewProvider,
      LottieAnimationView dailyPickerCheckListBinding) {
    this.executor = executor;
    this.callbacks = callbacks;
    lock = lottieAnimationViewProvider;
    scheduledFutures = dailyPickerCheckListBinding;
  }

  /**
   * Creates a private lock and an insertion-ordered map from each token to its pending callback.
   */
  public TaskScheduler(pl_2 executor, TaskLauncher callbacks) {
    this.executor = executor;
    this.callbacks = callbacks;
    lock = new Object();
    scheduledFutures = new LinkedHashMap();
  }

  /**
   * Schedules the timeout callback for the given token, due after 90 minutes.
   *
   * @param task the token to track
   */
  public void schedule(TaskToken task) {
    // A new callback is built per call. The map keeps it so cancel can hand the same object back
    // to the executor.
    TimeoutAction futureTask = new TimeoutAction(this, 0, task);

    Object previousTask;
    synchronized (lock) {
      // Scheduling the same token again replaces its map entry, so cancel then reaches only the
      // newest callback.
      previousTask = ((Map) scheduledFutures).put(task, futureTask);
    }

    if (previousTask != null) {
      ((pl_2) executor).a((Runnable) previousTask);
    }

    ((pl_2) executor).c(futureTask, 5400000L);
  }

  /**
   * Cancels the pending timeout callback of the given token, if any.
   *
   * @param task the token to stop tracking
   */
  public void cancel(TaskToken task) {
    Object scheduledFuture;
    synchronized (lock) {
      // Removing under the lock means only one of several concurrent cancel calls gets the
      // callback back.
      scheduledFuture = ((Map) scheduledFutures).remove(task);
    }

    // A token that was never scheduled, or was already cancelled, yields null and is ignored.
    if (scheduledFuture != null) {
      ((pl_2) executor).a((Runnable) scheduledFuture);
    }
  }
}
