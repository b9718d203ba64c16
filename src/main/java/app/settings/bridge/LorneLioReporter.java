package app.settings.bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.LogUtils;

/**
 * Error listener of the emoji-search analytics requests (kind 1): logs the request error.
 */
public final class LorneLioReporter implements Function1
{
	public final int kind;

	public LorneLioReporter(int kind) {
		this.kind = kind;
	}

	public static String concat(String first, String second) {
		return first + second;
	}

	@Override
	public final Object invoke(Object error) {
		LogUtils.debug(String.format("Error sending emoji search analytics: %s", error));
		return Unit.INSTANCE;
	}
}
