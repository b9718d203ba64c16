// Stands for Compose ui-unit's Int.sp under its R8 name (a3.u_2.s): the packed TextUnit. Hands on
// to the library.
package a3;

import androidx.compose.ui.unit.TextUnitKt;

public final class u_2 {
    private u_2() {}

    public static long s(int value) {
        return TextUnitKt.getSp(value);
    }
}
