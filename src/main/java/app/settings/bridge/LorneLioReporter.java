package app.settings.bridge;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import logs.Logger;
import net.RequestError;
import net.Result;
import registry.Container;
import registry.Producer;
import usage.UsageReporter;

/**
 * One class serves both callback roles. kind selects what onError does.
 */
public final class LorneLioReporter implements Result.ErrorListener, Producer
{
	public final int kind;

	public LorneLioReporter(int kind) {
		this.kind = kind;
	}

	public static String concat(String first, String second) {
		return first + second;
	}

	@Override // net.Result.ErrorListener
	public final void onError(RequestError error) {
		// Only kind 1 logs the request error. Every other kind drops it.
		switch (this.kind) {
			case 1:
				Logger.INSTANCE.log("Error sending emoji search analytics: %s", error);
				return;
			default: {
				String eventName = UsageReporter.eventName;
				return;
			}
		}
	}

	@Override // registry.Producer
	public final Object produce(Container container) {
		return FirebaseInstallationsRegistrar.a(container);
	}
}
