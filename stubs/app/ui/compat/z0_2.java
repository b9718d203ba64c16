// Stands for androidx.core's WindowInsetsCompat under the R8 name the bottom bar's insets listener
// reads: a is its implementation, whose q(type) tells whether insets of the type are visible.
// Hands on to the library.
package app.ui.compat;

import androidx.core.view.WindowInsetsCompat;

public final class z0_2 {
    public final Impl a;

    public z0_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean q(int type) {
            return insets.isVisible(type);
        }
    }
}
