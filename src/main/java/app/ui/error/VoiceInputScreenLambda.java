/*
 * Two-argument callback that calls ErrorScreenKt.ActionButton again with the captured text and
 * onClick. It uses the received composer and the captured flags with bit 0 set, passed through
 * updateChangedFlags.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VoiceInputScreenLambda implements Function2 {

	public final String text;

	public final Function0 onClick;

	public final int flags;

	public VoiceInputScreenLambda(String text, Function0 onClick, int i) {
		this.text = text;
		this.onClick = onClick;
		this.flags = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		ErrorScreenKt.ActionButton(this.text, this.onClick, composer, changedFlags);
		return Unit.INSTANCE;
	}
}
