package app.ui.error;

import core.Unit;

import flags.ChangedFlags;

import functions.Action;
import functions.BiCallback;

import runtime.ComposeScope;

/**
 * Restart lambda that re-invokes ErrorPanel with the captured texts and click action.
 */
public final class VoiceInputScreenCallbackLambda implements BiCallback {

	public final String text;

	public final String englishText;

	public final String romanizedText;

	public final Action onClick;

	public final int flags;

	public VoiceInputScreenCallbackLambda(String text, String englishText, String romanizedText, Action onClick, int i) {
		this.text = text;
		this.englishText = englishText;
		this.romanizedText = romanizedText;
		this.onClick = onClick;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		ComposeScope composer = (ComposeScope) obj;
		((Integer) obj2).intValue();
		// Bit 0 is forced on before the flags are passed through ChangedFlags.update.
		int changedFlags = ChangedFlags.update(this.flags | 1);
		ErrorScreenKt.ErrorPanel(this.text, this.englishText, this.romanizedText, this.onClick, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
