/*
 * Lazy supplier selected by tag: tag 0 asks FontEntry.createLazyValue for the stored entry, and
 * any other tag calls x0_2.q with the stored descriptor and the array held in its j_2 field.
 */
package fonts;

import bw.v0_2;
import bw.x0_2;

public final class TaggedSupplier implements nu.a_2 {
    public final int tag;
    public final Object value;

    public TaggedSupplier(int i, Object supplier) {
        this.tag = i;
        this.value = supplier;
    }

    @Override
    public final Object a() {
        switch (tag) {
            case 0:
                return FontEntry.createLazyValue((FontEntry) value);
            default:
                v0_2 descriptor = (v0_2) value;
                return x0_2.q(descriptor, (zv.e_2[]) ((zt.j) descriptor.j_2).getValue());
        }
    }
}
