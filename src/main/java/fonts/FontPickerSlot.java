/*
 * Restart lambda for the font picker screen: calling m composes
 * FontPickerComposables.FontPickerScreen again with the stored state, action and callback,
 * ignoring the incoming int and passing c_2.g(1) as flags.
 */
package fonts;

import e1.c_2;
import nu.p_2;
import zt.e0_2;

public final class FontPickerSlot implements p_2 {
    public final FontState state;
    public final nu.a_2 action;
    public final nu.l_2 callback;

    public FontPickerSlot(FontState fontState, nu.a_2 action, nu.l_2 callback, int i) {
        this.state = fontState;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composeScope = (s0.l_2) obj;
        ((Number) obj2).intValue();
        FontPickerComposables.FontPickerScreen(this.state, this.action, this.callback, composeScope, c_2.g(1));
        return e0_2.a;
    }
}
