/*
 * Re-invokes LanguageSelectorKt.VoicePhaseBar on the supplied composer, passing the phase,
 * language variant, back and next callbacks captured at construction. The second argument must be
 * a non-null Integer, or unboxing throws.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.error.VoiceUiState.VoicePhase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.voice.LanguageVariant;

public final class KeyboardSetupContent implements Function2 {
        public final VoicePhase uiState;
        public final LanguageVariant language;
        public final Function0 onBack;
        public final Function0 onNext;
        public final int changedFlags;

        public KeyboardSetupContent(VoicePhase uiState, LanguageVariant language, Function0 onBack, Function0 onNext, int changedFlags) {
            this.uiState = uiState;
            this.language = language;
            this.onBack = onBack;
            this.onNext = onNext;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // Setting bit 0 marks the call as forced so it recomposes rather than skips.
            // updateChangedFlags adapts the stored changedFlags for the new call before they reach
            // VoicePhaseBar.
            int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.VoicePhaseBar(this.uiState, this.language, this.onBack, this.onNext, composer, i);
            return Unit.INSTANCE;
        }
    }
