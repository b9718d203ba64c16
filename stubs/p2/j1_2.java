// Stands for Compose ui-text's TextLayoutResult under the R8 name the code builds (j1_2): its
// input (a), its laid-out paragraphs (b) and its size (c, packed as the library's IntSize).
package p2;

import androidx.compose.ui.text.MultiParagraph;

public final class j1_2 {
    public final i1_2 a;
    public final MultiParagraph b;
    public final long c;

    public j1_2(i1_2 a, MultiParagraph b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
