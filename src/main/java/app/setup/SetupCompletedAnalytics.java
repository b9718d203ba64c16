/*
 * Supplies setup-completion user properties: the current time as a Timestamp and whether
 * completion came from easy config, taken from the constructor flag.
 */
package app.setup;

import app.core.UserPropertySupplier;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public final class SetupCompletedAnalytics implements UserPropertySupplier {
  public final boolean fromEvneFen;

    public SetupCompletedAnalytics(boolean fromEvneFen) {
        this.fromEvneFen = fromEvneFen;
    }

    @Override // UserPropertySupplier
    public final Object getProperties() {
        Map<String, Object> event = new HashMap<>();
        // The time is taken on each getProperties call, not when the object is built.
        event.put("setup_completed_ts", new Timestamp(System.currentTimeMillis()));
        event.put("setup_completed_from_easy_config", Boolean.valueOf(this.fromEvneFen));
        return event;
    }
}
