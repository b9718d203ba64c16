/*
 * Restart lambda for one font row: calling m composes FontPickerComposables.FontItem again with
 * the stored entry, selection flag and click action, ignoring the incoming int and passing
 * c_2.g(1) as flags.
 */
package fonts;

import e1.c_2;
import nu.p_2;
import zt.e0_2;

public final class FontItemContent implements p_2 {
    public final FontEntry entry;
    public final boolean selected;
    public final nu.a_2 onClick;

    public FontItemContent(FontEntry fontEntry, boolean z, nu.a_2 onClick, int i) {
        this.entry = fontEntry;
        this.selected = z;
        this.onClick = onClick;
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        s0.l_2 composeScope = (s0.l_2) obj;
        ((Number) obj2).intValue();
        FontPickerComposables.FontItem(this.entry, this.selected, this.onClick, composeScope, c_2.g(1));
        return e0_2.a;
    }
}
