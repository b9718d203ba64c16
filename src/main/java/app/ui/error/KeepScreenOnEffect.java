/*
 * Disposable-effect body that ties the view's keep-screen-on flag to a VoicePhase captured at
 * construction. Invoking it sets the flag from isError() and returns a
 * LanguageSelectorKt.KeepScreenOnDisposable for the same view as the effect's result.
 */
package app.ui.error;

import androidx.compose.runtime.DisposableEffectScope;
import app.ui.error.VoiceUiState.VoicePhase;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class KeepScreenOnEffect implements Function1 {
        public final View view;
        public final VoicePhase keepScreenOnState;

        public KeepScreenOnEffect(View view, VoicePhase keepScreenOnState) {
            this.view = view;
            this.keepScreenOnState = keepScreenOnState;
        }

        @Override
        public final Object invoke(Object obj) {
            DisposableEffectScope scope = (DisposableEffectScope) obj;
            scope.getClass();
            View view = this.view;
            // The flag follows the phase captured when this object was built, not any later phase.
            view.setKeepScreenOn(keepScreenOnState.isError());
            // The returned object is the effect's disposal result. DisposableEffect runs its
            // dispose when the effect leaves composition or restarts.
            return new LanguageSelectorKt.KeepScreenOnDisposable(view);
        }
    }
