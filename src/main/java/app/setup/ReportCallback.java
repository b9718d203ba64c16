/*
 * Serves two callback roles. As a user property supplier it records when enable-keyboard was
 * clicked; as a task callback it handles the result of sending a Crashlytics report. A static
 * helper builds path error messages.
 */
package app.setup;

import android.util.Log;

import app.core.UserPropertySupplier;

import java.io.File;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import xq.f0_2;

public final class ReportCallback
  implements UserPropertySupplier,
            vo.a_2 {

  /** Appends the path to the message and throws it. */
  public static void failAtPath(StringBuilder builder, Object path) {
    builder.append((Object) " at path ");
    builder.append(path);
    String message = builder.toString();
    // Always throws ga.a_2, so the method never returns normally.
    throw new ga.a_2(message);
  }

  @Override // UserPropertySupplier
  public Object getProperties() {
    Map<String, Object> event = new HashMap<>();
    event.put("enable_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    return event;
  }

  @Override // vo.a_2
  public Object f(vo.i_2 task) {
    boolean enqueued;
    // On success the report file is deleted and the outcome logged either way; the result is a
    // boxed Boolean, true only when the task succeeded.
    if (task.n()) {
      f0_2 report = (f0_2) task.j();
      uq.f_2 logger = uq.f_2.a;
      logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c());
      File file = report.b();
      if (file.delete()) {
        StringBuilder sb = new StringBuilder();
        sb.append("Deleted report file: ");
        sb.append(file.getPath());
        logger.b(sb.toString());
      } else {
        StringBuilder failureMessage = new StringBuilder();
        failureMessage.append("Crashlytics could not delete report file: ");
        failureMessage.append(file.getPath());
        // A failed delete is only logged, so the report still counts as enqueued.
        logger.d((Throwable) null, failureMessage.toString());
      }
      enqueued = true;
    } else {
      // task.i() supplies the failure cause attached to the warning.
      Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.i());
      enqueued = false;
    }
    return enqueued;
  }
}
