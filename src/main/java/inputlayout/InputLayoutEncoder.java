package inputlayout;

/** One number for a report's input layout: the layout code in the tens, its variant in the units. */
public final class InputLayoutEncoder {
    private InputLayoutEncoder() {}

    public static int encode(int layoutCode, int variant) {
        return layoutCode * 10 + variant;
    }
}
