/*
 * Serves as tracker listener, identity curve and usage-report callback. onStateChanged copies the
 * enabled state into ToggleHolder.flag unless ReflectionGuard has disabled ToggleHolder, and
 * passes any Throwable from the write to ReflectionGuard.handleThrowable. onSuccess records the
 * time of the last successful package-data report. Two static throwers build IllegalStateException
 * messages.
 */
package app.settings.bridge;

import com.ixtebex.settings.AppSettings;

import curve.DoubleFunction;
import guard.ReflectionGuard;
import toggles.ToggleHolder;
import tracking.Tracker;
import usage.UsageReporter;

public final class TrackingCallback implements Tracker.Listener, DoubleFunction, UsageReporter.Callback
{
	public static void throwSubfieldNull(int i, Object obj) {
		// A null obj makes toString throw NullPointerException in place of this exception.
		throw new IllegalStateException(
				"Source subfield " + i + " is present but null: " + obj.toString());
	}

	@Override // tracking.Tracker.Listener
	public final void onStateChanged(boolean enabled) {
		if (enabled) {
			ToggleHolder toggleHolder = ToggleHolder.INSTANCE;
			// When ToggleHolder is in the disabled set, the flag is left as it was.
			if (!ReflectionGuard.disabledClasses.contains(ToggleHolder.class)) {
				try {
					ToggleHolder.flag.set(true);
				} catch (Throwable e) {
					ReflectionGuard.handleThrowable(ToggleHolder.class, e);
				}
			}
		} else {
			ToggleHolder toggleHolder = ToggleHolder.INSTANCE;
			if (!ReflectionGuard.disabledClasses.contains(ToggleHolder.class)) {
				try {
					ToggleHolder.flag.set(false);
				} catch (Throwable e) {
					ReflectionGuard.handleThrowable(ToggleHolder.class, e);
				}
			}
		}
	}

	@Override // curve.DoubleFunction
	public final double apply(double d) {
		// Identity mapping: 0.25 returns 0.25.
		return d;
	}

	@Override // usage.UsageReporter.Callback
	public final void onSuccess() {
		// Stores wall-clock milliseconds, so the value moves if the device clock is changed.
		AppSettings.INSTANCE.preferences.edit().putLong("package_data_last_success_at", System.currentTimeMillis())
				.apply();
	}

	public static void throwStateConcat(Object first, Object second, String prefix) {
		// The prefix goes first despite being the last parameter: "k=", 1, "x" give "k=1x".
		throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
	}
}
