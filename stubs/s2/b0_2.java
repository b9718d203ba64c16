// Stands for Compose ui-text's FontWeight companion under its R8 name (s2.b0_2): G is
// FontWeight.Medium. Hands on to the library.
package s2;

import androidx.compose.ui.text.font.FontWeight;

public final class b0_2 {
    private b0_2() {}

    public static final FontWeight G = FontWeight.Companion.getMedium();
}
