package app.ui.error;

import android.view.View;

import s0.s0_2;

/**
 * Keeps view's screen on only while keepScreenOnState.isError() is true. The returned disposable
 * receives the same view.
 */
public final class KeepScreenOnEffect implements nu.l_2 {
        public final View view;
        public final VoicePhase keepScreenOnState;

        public KeepScreenOnEffect(View view, VoicePhase keepScreenOnState) {
            this.view = view;
            this.keepScreenOnState = keepScreenOnState;
        }

        @Override
        public final Object b(Object obj) {
            s0_2 scope = (s0_2) obj;
            scope.getClass();
            View view = this.view;
            view.setKeepScreenOn(keepScreenOnState.isError());
            return new LanguageSelectorKt.KeepScreenOnDisposable(view);
        }
    }
