package y;

import java.util.Arrays;

/**
 * Stand-in: androidx.collection's MutableIntList under its R8 name, whose size field (b_4) the
 * code reads and writes directly, which the served class keeps under another name: a growable int
 * list with add (a) and get (c).
 */
public final class u_2 {
    public int[] content = new int[16];
    public int b_4;

    public void a(int value) {
        if (b_4 == content.length) {
            content = Arrays.copyOf(content, b_4 * 2);
        }
        content[b_4++] = value;
    }

    public int c(int index) {
        if (index < 0 || index >= b_4) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (b_4 - 1));
        }
        return content[index];
    }
}
