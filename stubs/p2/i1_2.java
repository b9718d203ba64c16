// Stands for Compose ui-text's TextLayoutInput under the R8 name the code builds (i1_2): its ten
// inputs as fields a..j_2 (text, style, placeholders, max lines, soft wrap, overflow, density,
// layout direction, font resolver, constraints). toLayoutInput() hands on to the library's type.
package p2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

public final class i1_2 {
    public final AnnotatedString a;
    public final TextStyle b;
    public final List c;
    public final int d;
    public final boolean e;
    public final int f;
    public final Density g;
    public final LayoutDirection h;
    public final FontFamily.Resolver i;
    public final long j_2;

    public i1_2(AnnotatedString a, TextStyle b, List c, int d, boolean e, int f, Density g,
                LayoutDirection h, FontFamily.Resolver i, long j_2) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j_2 = j_2;
    }
}
