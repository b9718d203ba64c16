// Stands for Compose ui's Alignment companion under its R8 name (f1.c_2.a_2): m is Alignment.Start,
// k CenterVertically, j Top. Hands on to the library.
package f1;

import androidx.compose.ui.Alignment;

public final class c_2 {
    private c_2() {}

    public static final class a_2 {
        private a_2() {}

        public static final Alignment.Horizontal m = Alignment.Companion.getStart();
        public static final Alignment.Vertical k = Alignment.Companion.getCenterVertically();
        public static final Alignment.Vertical j = Alignment.Companion.getTop();
    }
}
