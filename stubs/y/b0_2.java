package y;

import java.util.Arrays;

/**
 * Stand-in: androidx.collection's MutableObjectList under its R8 name, whose size field (b_4) the
 * code reads directly, which the served class keeps under another name: a growable list with add
 * (g), get (b) and clear (i).
 */
public final class b0_2<E> {
    public Object[] content = new Object[16];
    public int b_4;

    public b0_2(Object unused) {
    }

    public void g(E element) {
        if (b_4 == content.length) {
            content = Arrays.copyOf(content, b_4 * 2);
        }
        content[b_4++] = element;
    }

    @SuppressWarnings("unchecked")
    public E b(int index) {
        if (index < 0 || index >= b_4) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b_4 - 1));
        }
        return (E) content[index];
    }

    public void i() {
        Arrays.fill(content, 0, b_4, null);
        b_4 = 0;
    }
}
