/*
 * Two-argument callback that calls ErrorScreenKt.ErrorPanel again with the captured text,
 * englishText, romanizedText and onClick, using the composer it receives as its first argument.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceInputScreenCallbackLambda implements Function2 {

	public final String text;

	public final String englishText;

	public final String romanizedText;

	public final Function0 onClick;

	public final int flags;

	public VoiceInputScreenCallbackLambda(String text, String englishText, String romanizedText, Function0 onClick, int i) {
		this.text = text;
		this.englishText = englishText;
		this.romanizedText = romanizedText;
		this.onClick = onClick;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Bit 0 is forced on before updateChangedFlags; for example, captured flags of 4 become 5.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		ErrorScreenKt.ErrorPanel(this.text, this.englishText, this.romanizedText, this.onClick, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
