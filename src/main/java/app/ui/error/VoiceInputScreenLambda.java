package app.ui.error;

import core.Unit;

import flags.ChangedFlags;

import functions.Action;
import functions.BiCallback;

import runtime.ComposeScope;

/**
 * Restart lambda that re-invokes ActionButton with the captured text and click action.
 */
public final class VoiceInputScreenLambda implements BiCallback {

	public final String text;

	public final Action onClick;

	public final int flags;

	public VoiceInputScreenLambda(String text, Action onClick, int i) {
		this.text = text;
		this.onClick = onClick;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposeScope composer = (ComposeScope) obj;
		((Integer) obj2).intValue();
		// Bit 0 is forced on before the flags are passed through ChangedFlags.update. obj2 must be
		// a non-null Integer.
		int changedFlags = ChangedFlags.update(this.flags | 1);
		ErrorScreenKt.ActionButton(this.text, this.onClick, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
