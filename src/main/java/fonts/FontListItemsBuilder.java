/*
 * Uses its tag to pick one of two jobs when invoked: tag 0 fills a lazy list scope with one item
 * per loaded font, and any other tag stores a value into a state holder and forwards it to an
 * optional listener.
 */
package fonts;

import java.util.List;

import a1.d_2;
import j0.b0_2;
import s0.l0_2;
import y.f0_2;
import zt.e0_2;

public final class FontListItemsBuilder implements nu.l_2 {
    public final int tag;
    public final Object target;
    public final Object extra;

    public FontListItemsBuilder(Object obj, int i, Object obj2) {
        this.tag = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object b(Object obj) {
        switch (tag) {
            case 0:
                FontState.Loaded loaded = (FontState.Loaded) target;
                nu.l_2 onFontSelected = (nu.l_2) extra;
                b0_2 lazyListScope = (b0_2) obj;
                lazyListScope.getClass();
                List list = loaded.fonts;
                // The item count is the list size; keys come from each font's id through
                // WorkSpecQuery(0), and rows are drawn by FontItemRenderer.
                lazyListScope.a(list.size(), new FontListItemsLambda(new WorkSpecQuery(0), list), new FontListKeyLambda(list), new d_2(802480018, true, new FontItemRenderer(list, loaded, onFontSelected)));
                return e0_2.a;
            default:
                l0_2 state = (l0_2) target;
                f0_2 listener = (f0_2) extra;
                state.s(obj);
                if (listener != null) {
                    listener.d(obj);
                }
                return e0_2.a;
        }
    }
}
