// Stands for Compose foundation's annotated-text modifier node under the R8 name the code reads
// (b): its style (O), its color override (Y) and its layout cache (A1(), whose o is the last
// layout result). The library's own node is internal, so this holds the same state.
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

    /** The node's layout cache; o is null until the text is laid out. */
    public static final class LayoutCache {
        public j1_2 o;
    }
}
