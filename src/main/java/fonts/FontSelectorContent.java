/*
 * Restart lambda for the font list: calling m composes FontPickerComposables.FontList again with
 * the stored loaded state, callback and modifier.
 */
package fonts;

import e1.c_2;
import f1.h_2;
import nu.p_2;
import zt.e0_2;

public final class FontSelectorContent implements p_2 {
    public final FontState.Loaded state;
    public final nu.l_2 callback;
    public final h_2 modifier;
    public final int extra;

    public FontSelectorContent(FontState.Loaded loaded, nu.l_2 callback, h_2 modifier, int i) {
        this.state = loaded;
        this.callback = callback;
        this.modifier = modifier;
        this.extra = i;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composeScope = (s0.l_2) obj;
        ((Number) obj2).intValue();
        // The stored flags are passed with bit 0 set before going through c_2.g, so extra 6
        // becomes 7.
        FontPickerComposables.FontList(this.state, this.callback, this.modifier, composeScope, c_2.g(this.extra | 1));
        return e0_2.a;
    }
}
