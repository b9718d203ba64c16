// Stands for Compose foundation-layout's Arrangement under its R8 name: b_4 is Arrangement.Top,
// a Arrangement.Start. Hands on to the library.
package h0;

import androidx.compose.foundation.layout.Arrangement;

public final class b {
    private b() {}

    public static final Arrangement.Vertical b_4 = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
}
