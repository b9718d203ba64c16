/*
 * Groups static helpers for task log lines, date conversion, duration formatting and animator
 * padding, and also acts as a ValueSource through its shared INSTANCE.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import flags.FlagRegistry;
import flags.ValueSource;
import tasks.Task;
import tasks.TaskQueue;
import tasks.TaskRunner;
import text.TextHelper;

public final class TimeUtils implements ValueSource {
  public static final TimeUtils INSTANCE = new TimeUtils();

  /**
   * Writes a fine-level line to TaskRunner's logger made of the queue name, the message padded on
   * the right to 22 columns, and the task name.
   */
  public static final void logRecord(Task task, TaskQueue queue,
      String message) {
    Logger logger = TaskRunner.logger;
    String formatted = String.format("%-22s", Arrays.copyOf(new Object[] { message }, 1));
    logger.fine(queue.name + " " + formatted + ": " + task.name);
  }

  /**
   * A null date gives null rather than zero, so an absent date stays absent.
   */
  public static Long toEpochMillis(Date date) {
    if (date == null) {
      return null;
    }
    return Long.valueOf(date.getTime());
  }

  /** The Session table's date column: toEpochMillis under the name its row reader calls. */
  public static Long dateToTimestamp(Date date) {
    return toEpochMillis(date);
  }

  /**
   * Rounds to the nearest unit by adding half a unit before dividing, and subtracts it for
   * negatives, because Java division truncates toward zero. For example, 1,499,999 ns is at least
   * 999,500, so it takes the ms branch: (1,499,999 + 500,000) / 1,000,000 = 1 ms. The 999,500
   * cutoffs move values that would round to 1000 into the next unit.
   */
  public static final String formatDuration(long durationNanos) {
    String value;
    if (durationNanos <= -999500000) {
      value = TextHelper.join(((durationNanos - 500000000) / 1000000000), " s ", new StringBuilder());
    } else if (durationNanos <= -999500) {
      value = TextHelper.join(((durationNanos - 500000) / 1000000), " ms", new StringBuilder());
    } else if (durationNanos <= 0) {
      value = TextHelper.join(((durationNanos - 500) / 1000), " \u00b5s", new StringBuilder());
    } else if (durationNanos < 999500L) {
      value = TextHelper.join(((durationNanos + 500) / 1000), " \u00b5s", new StringBuilder());
    } else if (durationNanos < 999500000L) {
      value = TextHelper.join(((durationNanos + 500000) / 1000000), " ms", new StringBuilder());
    } else {
      value = TextHelper.join(((durationNanos + 500000000) / 1000000000), " s ", new StringBuilder());
    }

    // Pads on the left to six characters so the durations line up in columns.
    return String.format("%6s", Arrays.copyOf(new Object[] { value }, 1));
  }

  /**
   * Inserts a ValueAnimator from 0 to 0 at index 0 whose duration is the longest start delay plus
   * duration, so the set lasts at least that long. For example, (delay 100, duration 200) and (0,
   * 250) give 300 ms. The caller's list is changed.
   */
  public static void playTogetherWithPadding(AnimatorSet animatorSet, ArrayList animators) {
    int count = animators.size();
    long totalDuration = 0L;
    for (int i = 0; i < count; i++) {
      Animator animator = (Animator) animators.get(i);
      totalDuration = Math.max(totalDuration,
          animator.getStartDelay() + animator.getDuration());
    }

    Animator padding = ValueAnimator.ofInt(0, 0);
    padding.setDuration(totalDuration);
    animators.add(0, padding);

    animatorSet.playTogether(animators);
  }

  @Override
  public Object get() {
    // Reads the registry so that its class is initialized first.
    List registered = FlagRegistry.entries;
    return com.google.android.gms.internal.measurement.j5_2.y.get().u();
  }
}
