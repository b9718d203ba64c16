package gesture.drag;

/**
 * Stand-in: Compose foundation's internal animation state of a bring-into-view request, under the
 * name R8 gave it; the merged ScrollOrPurchaseFunction takes it and keeps nothing of it.
 */
public interface x2_2 {
}
