package app.setup;

import app.core.UserPropertySupplier;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import l5.s_2;

/**
 * Supplies the choose-keyboard click timestamp. b only casts its argument, so a wrong type throws.
 */
public final class ChooseKeyboardAnalytics implements UserPropertySupplier, s_2.a_2 {


  @Override // l5.s_2.a_2
  public void b(Object obj) {
    ((s5.b) obj).getClass();
  }

  @Override // UserPropertySupplier
  public Object getProperties() {
    Map<String, Object> event = new HashMap<>();
    event.put("choose_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return event;
  }
}
