/*
 * Holds a resource id and a modifier and replays them into LanguageSelectorKt.PhaseLabel whenever
 * it is invoked with a composer. The second argument is only unboxed and checked for null.
 */
package app.ui.error;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorIconContent implements Function2 {
        public final int resId;
        public final Modifier modifier;

        public ErrorIconContent(int resId, Modifier modifier, int i) {
            this.resId = resId;
            this.modifier = modifier;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Integer) obj2).getClass();
            // The only flag passed is the force bit, adjusted by the runtime. PhaseLabel therefore
            // cannot treat its arguments as unchanged and skip.
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            LanguageSelectorKt.PhaseLabel(this.resId, this.modifier, composer, i);
            return Unit.INSTANCE;
        }
    }
