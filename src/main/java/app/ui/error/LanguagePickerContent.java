/*
 * Holds every argument of LanguageSelectorKt.VoiceTopBar: phase, target layout, language variant,
 * the back, next, finish, retry and dismiss callbacks, the language-change handler and the
 * caller's flags. It replays them on the supplied composer when invoked. Nothing is recomputed;
 * each call passes the same captured values, and only the flags are adjusted.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.error.VoiceUiState.VoicePhase;
import app.ui.error.VoiceUiState.VoiceTargetLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.voice.LanguageVariant;

/**
 * All fields are final and fixed at construction. A changed phase or callback needs a new
 * instance.
 */
public final class LanguagePickerContent implements Function2 {
        public final VoicePhase uiState;
        public final VoiceTargetLayout screen;
        public final LanguageVariant language;
        public final Function0 onBack;
        public final Function0 onNext;
        public final Function0 onFinish;
        public final Function1 onLanguageChange;
        public final Function0 onRetry;
        public final Function0 onDismiss;
        public final int changedFlags;

        public LanguagePickerContent(VoicePhase uiState, VoiceTargetLayout screen, LanguageVariant language, Function0 onBack, Function0 onNext, Function0 onFinish, Function1 onLanguageChange, Function0 onRetry, Function0 onDismiss, int changedFlags) {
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
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            // Forcing bit 0 before updateChangedFlags makes VoiceTopBar compose again even when
            // the stored flags mark all arguments as unchanged.
            int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.VoiceTopBar(this.uiState, this.screen, this.language, this.onBack, this.onNext, this.onFinish, this.onLanguageChange, this.onRetry, this.onDismiss, composer, i);
            return Unit.INSTANCE;
        }
    }
