package app.ui.error;

import app.voice.LanguageVariant;

import zt.e0_2;

/**
 * Holds all nine LanguageScreen arguments so that screen can be called again with identical
 * values. changedFlags gets bit 0 set first, and the Integer argument's value is ignored after
 * unboxing.
 */
public final class LanguagePickerContent implements nu.p_2 {
        public final VoicePhase uiState;
        public final VoiceTargetLayout screen;
        public final LanguageVariant language;
        public final nu.a_2 onBack;
        public final nu.a_2 onNext;
        public final nu.a_2 onFinish;
        public final nu.l_2 onLanguageChange;
        public final nu.a_2 onRetry;
        public final nu.a_2 onDismiss;
        public final int changedFlags;

        public LanguagePickerContent(VoicePhase uiState, VoiceTargetLayout screen, LanguageVariant language, nu.a_2 onBack, nu.a_2 onNext, nu.a_2 onFinish, nu.l_2 onLanguageChange, nu.a_2 onRetry, nu.a_2 onDismiss, int changedFlags) {
            this.uiState = uiState;
            this.screen = screen;
            this.language = language;
            this.onBack = onBack;
            this.onNext = onNext;
            this.onFinish = onFinish;
            this.onLanguageChange = onLanguageChange;
            this.onRetry = onRetry;
            this.onDismiss = onDismiss;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object m(Object obj, Object obj2) {
            s0.l_2 composer = (s0.l_2) obj;
            ((Integer) obj2).intValue();
            int i = e1.c_2.g(changedFlags | 1);
            LanguageSelectorKt.LanguageScreen(this.uiState, this.screen, this.language, this.onBack, this.onNext, this.onFinish, this.onLanguageChange, this.onRetry, this.onDismiss, composer, i);
            return e0_2.a;
        }
    }
