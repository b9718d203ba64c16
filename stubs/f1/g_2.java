// Stands for Compose ui's materializeModifier under its R8 name (f1.g_2.b): a modifier's composed
// parts resolved in the composition. Hands on to the library.
package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class g_2 {
    private g_2() {}

    public static Modifier b(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
