// Stands for Compose ui's Modifier under its R8 name, only for its companion: a_2.a is the empty
// Modifier. Hands on to the library.
package f1;

import androidx.compose.ui.Modifier;

public final class h_2 {
    private h_2() {}

    public static final class a_2 {
        private a_2() {}

        public static final Modifier a = Modifier.Companion;
    }
}
