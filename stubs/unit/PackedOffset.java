package unit;

/**
 * Stand-in for Compose's boxed IntOffset under the name the decompiled code gives it (Java can't
 * unbox the value class by name): x in the high 32 bits of packedValue, y in the low 32 bits.
 * app.viewmodel.LayoutBlock's placement reads it.
 */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
