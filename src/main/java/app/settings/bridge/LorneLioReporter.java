/*
 * One object stands in for several callbacks, and kind picks its error behaviour. As a Volley
 * error listener, kind 1 logs the error and other kinds only read UsageReporter.eventName. As a
 * registry Producer it defers to FirebaseInstallationsRegistrar.a. As a Kotlin Function1, invoke
 * routes through onErrorResponse, so kind governs that path too.
 */
package app.settings.bridge;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import registry.Container;
import registry.Producer;
import usage.UsageReporter;

public final class LorneLioReporter implements Response.ErrorListener, Producer, Function1
{
	public final int kind;

	public LorneLioReporter(int kind) {
		this.kind = kind;
	}

	public static String concat(String first, String second) {
		// A null argument appears as "null", e.g. null and "b" give "nullb".
		return first + second;
	}

	@Override // com.android.volley.Response.ErrorListener
	public final void onErrorResponse(VolleyError error) {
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

	/** The emoji-search analytics request's (requests.JsonRequest) failure, a network.HttpError, as a request error. */
	@Override
	public final Object invoke(Object error) {
		// A non-Throwable argument throws ClassCastException; the Throwable becomes the
		// VolleyError's cause.
		onErrorResponse(new VolleyError((Throwable) error));
		// Function1 must return a value, so Unit is returned.
		return Unit.INSTANCE;
	}
}
