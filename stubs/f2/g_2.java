// Stands for Compose ui's ComposeUiNode companion under its R8 name (f2.g_2): a_2.b_4 is the node
// constructor, f the measure-policy setter, e_4 the composition-locals setter, g the composite-key
// setter and d_4 the modifier setter. Hands on to the library.
package f2;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {}

    public static final ComposeUiNode.Companion m = ComposeUiNode.Companion;

    public static final class a_2 {
        private a_2() {}

        public static final Function0 b_4 = m.getConstructor();
        public static final Function2 f = m.getSetMeasurePolicy();
        public static final Function2 e_4 = m.getSetResolvedCompositionLocals();
        public static final Function2 g = m.getSetCompositeKeyHash();
        public static final Function2 d_4 = m.getSetModifier();
    }
}
