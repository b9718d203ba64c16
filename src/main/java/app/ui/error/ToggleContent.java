/*
 * Replays LanguageSelectorKt.VoiceButton with a captured enabled state, click and dismiss
 * callbacks and modifier on the supplied composer. All values are fixed at construction, and only
 * the flags are adjusted per call.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
        public final boolean enabled;
        public final Function0 onClick;
        public final Function0 onDismiss;
        public final Modifier modifier;
        public final int changedFlags;

        public ToggleContent(boolean enabled, Function0 onClick, Function0 onDismiss, Modifier modifier, int changedFlags) {
            this.enabled = enabled;
            this.onClick = onClick;
            this.onDismiss = onDismiss;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // Bit 0 forces the call, so VoiceButton recomposes. updateChangedFlags adapts the rest
            // of changedFlags for the new invocation.
            int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.VoiceButton(this.enabled, this.onClick, this.onDismiss, this.modifier, composer, i);
            return Unit.INSTANCE;
        }
    }
