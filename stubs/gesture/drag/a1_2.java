package gesture.drag;

/**
 * Stand-in: Compose foundation's internal NestedScrollScope under the name R8 gave it; scrollBy
 * (a) takes and answers a packed offset.
 */
public interface a1_2 {
    long a(long offset);
}
