// Stands for Compose ui-graphics' RectangleShape under its R8 name (m1.t0_2.a). Hands on to the
// library.
package m1;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class t0_2 {
    private t0_2() {}

    public static final Shape a = RectangleShapeKt.getRectangleShape();
}
