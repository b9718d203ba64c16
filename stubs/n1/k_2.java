package n1;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

/** Stand-in: Compose's colour-space DoubleFunction under the name the decompiled code gives it; e is invoke. */
public interface k_2 extends DoubleFunction {
    double e(double x);

    @Override
    default double invoke(double x) {
        return e(x);
    }
}
