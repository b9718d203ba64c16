/*
 * Composes one row of a lazy font list. Given the item scope, index, composer and flags, it looks
 * up the font at that index, marks it selected when its id equals the loaded state's
 * selectedFontId, and hands FontItem a remembered click action.
 */
package fonts;

import java.util.List;

import nu.r_2;
import zt.e0_2;

public final class FontItemRenderer implements r_2 {
    public final List fonts;
    public final FontState.Loaded loaded;
    public final nu.l_2 callback;

    public FontItemRenderer(List list, FontState.Loaded loaded, nu.l_2 callback) {
        this.fonts = list;
        this.loaded = loaded;
        this.callback = callback;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3, Object obj4) {
        j0.e_2 itemScope = (j0.e_2) obj;
        int intValue = ((Number) obj2).intValue();
        s0.l_2 composeScope = (s0.l_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Flag bits 4/2 record whether the item scope changed, and 32/16 record whether the index
        // changed.
        int i = (intValue2 & 6) == 0 ? intValue2 | (composeScope.J(itemScope) ? 4 : 2) : intValue2;
        if ((intValue2 & 48) == 0) {
            i |= composeScope.i(intValue) ? 32 : 16;
        }
        // 147 keeps bit 0 and the 'same' bits; a result equal to 146 means nothing changed, so B
        // may let the row be skipped.
        if (composeScope.B(i & 1, (i & 147) != 146)) {
            FontEntry fontEntry = (FontEntry) this.fonts.get(intValue);
            composeScope.K(-375645493);
            boolean selected = ou.j.a(fontEntry.getId(), this.loaded.selectedFontId);
            nu.l_2 onSelect = this.callback;
            boolean changed = composeScope.J(onSelect) | composeScope.l(fontEntry);
            Object remembered = composeScope.g();
            // The ItemSelectAction is rebuilt only when the callback or entry changed or nothing
            // is remembered yet, which keeps the lambda stable across recompositions.
            if (changed || remembered == s0.l_2.a_2.a) {
                Object itemSelectAction = new ItemSelectAction(onSelect, fontEntry);
                composeScope.D(itemSelectAction);
                remembered = itemSelectAction;
            }
            FontPickerComposables.FontItem(fontEntry, selected, (nu.a_2) remembered, composeScope, 0);
            composeScope.C();
        } else {
            composeScope.w();
        }
        return e0_2.a;
    }
}
