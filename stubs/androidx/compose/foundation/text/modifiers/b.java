// Stands for Compose foundation's annotated-text modifier node under the R8 name the code reads
// (b): its style (O), its color override (Y), its layout cache (A1(), whose o is the last
// layout result) and its text substitution (a_2). The library's own node is internal, so this holds the same state.
package androidx.compose.foundation.text.modifiers;

import androidx.compose.ui.text.TextStyle;

import m1.c0_2;
import p2.j1_2;

public final class b {
    public TextStyle O;
    public c0_2 Y;
    private final LayoutCache cache = new LayoutCache();

    public final LayoutCache A1() {
        return cache;
    }

    /**
     * The node's text substitution: the original text (a), its substitution (b), and whether the
     * substitution is shown (c).
     */
    public static final class a_2 {
        public final Object a;
        public final Object b;
        public boolean c;

        public a_2(Object a, Object b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The node's layout cache; o is null until the text is laid out. */
    public static final class LayoutCache {
        public j1_2 o;
    }
}
