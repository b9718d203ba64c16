package app.emojianalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Drops an entry once its report went out. */
public final class SuccessListener implements Function1 {
  public final AnalyticsTracker.Entry entry;

  public SuccessListener(AnalyticsTracker.Entry entry) {
    this.entry = entry;
  }

  @Override
  public final Object invoke(Object response) {
    AnalyticsTracker.entries.remove(entry);
    return Unit.INSTANCE;
  }
}
