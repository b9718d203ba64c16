package gesture.drag;

/**
 * Stand-in: Compose foundation's internal ScrollingLogic under the name R8 gave it; the members
 * the merged ScrollOrPurchaseFunction calls: toOffset (h), reverseIfNeeded (e) and toFloat (g),
 * offsets packed in a long as Compose packs them.
 */
public interface j2_2 {
    long h(float value);

    long e(long offset);

    float g(long offset);
}
