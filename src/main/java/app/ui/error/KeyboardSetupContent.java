package app.ui.error;

import app.voice.LanguageVariant;

import zt.e0_2;

/**
 * Calls TopBarHeader again with the captured state, language and callbacks. Bit 0 of changedFlags
 * is set first, and the Integer argument's value is ignored.
 */
public final class KeyboardSetupContent implements nu.p_2 {
        public final VoicePhase uiState;
        public final LanguageVariant language;
        public final nu.a_2 onBack;
        public final nu.a_2 onNext;
        public final int changedFlags;

        public KeyboardSetupContent(VoicePhase uiState, LanguageVariant language, nu.a_2 onBack, nu.a_2 onNext, int changedFlags) {
            this.uiState = uiState;
            this.language = language;
            this.onBack = onBack;
            this.onNext = onNext;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).intValue();
            int i = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.TopBarHeader(this.uiState, this.language, this.onBack, this.onNext, composer, i);
            return e0_2.a;
        }
    }
