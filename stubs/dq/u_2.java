// Stands for Compose foundation-layout's Spacer under the R8 name the error panel calls
// (dq.u_2.a). Hands on to the library.
package dq;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class u_2 {
    private u_2() {}

    public static void a(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
