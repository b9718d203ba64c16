package l0;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Stand-in: Compose material's colour local under the name the decompiled code gives it; hands on
 * to the real LocalColors.
 */
public final class y_2 {
    private y_2() {}

    public static ProvidableCompositionLocal<Colors> d() {
        return ColorsKt.getLocalColors();
    }
}
