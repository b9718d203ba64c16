package util;

/** Arrays of int pairs, as key coordinates are given: x then y for each key. */
public final class IntArrays {
    private IntArrays() {}

    /** count pairs, each set to first and second. */
    public static int[] filled(int count, int first, int second) {
        int[] pairs = new int[count * 2];
        for (int i = 0; i < count; i++) {
            pairs[i * 2] = first;
            pairs[i * 2 + 1] = second;
        }
        return pairs;
    }
}
