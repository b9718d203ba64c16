/*
 * Restarts ListeningButton. Calling it with a composer and an int re-invokes
 * LanguageSelectorKt.ListeningButton with the click handler, modifier and extra that were captured
 * at construction. The second argument must be a non-null Integer, or the cast or getClass call
 * throws.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
        public final Function0 onClick;
        public final Modifier modifier;
        public final int changedFlags;
        public final int extra;

        public ActionContent(Function0 onClick, Modifier modifier, int changedFlags, int extra) {
            this.onClick = onClick;
            this.modifier = modifier;
            this.changedFlags = changedFlags;
            this.extra = extra;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // OR-ing in 1 sets bit 0, the force bit, so the call recomposes instead of skipping.
            // Only changedFlags goes through updateChangedFlags; extra is passed on as it was
            // stored.
            int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            LanguageSelectorKt.ListeningButton(this.onClick, this.modifier, composer, i, this.extra);
            return Unit.INSTANCE;
        }
    }
