/*
 * Click action that, when invoked, passes its stored font entry to the stored callback, binding
 * one row's selection to the shared handler.
 */
package fonts;

import zt.e0_2;

public final class ItemSelectAction implements nu.a_2 {
    public final nu.l_2<FontEntry, e0_2> callback;
    public final FontEntry entry;

    public ItemSelectAction(nu.l_2<? super FontEntry, e0_2> callback, FontEntry fontEntry) {
        this.callback = (nu.l_2<FontEntry, e0_2>) callback;
        this.entry = fontEntry;
    }

    @Override
    public final Object a() {
        this.callback.b(this.entry);
        return e0_2.a;
    }
}
