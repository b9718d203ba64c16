package app.setup;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import app.core.UserPropertySupplier;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the choose-keyboard click timestamp. invoke (b) only casts its argument, so a wrong type throws.
 */
public final class ChooseKeyboardAnalytics implements UserPropertySupplier, ListenerSet.Event<AnalyticsListener> {


  @Override // ListenerSet.Event (l5.s_2.a_2)
  public void invoke(AnalyticsListener obj) {
    obj.getClass();
  }

  @Override // UserPropertySupplier
  public Object getProperties() {
    Map<String, Object> event = new HashMap<>();
    event.put("choose_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return event;
  }
}
