package gesture.drag;

/**
 * Stand-in: Compose foundation's internal bring-into-view node (ContentInViewNode) under the name
 * R8 gave it; only its reverse-direction flag (P) and scrolling logic (O), which the merged
 * ScrollOrPurchaseFunction reads. The library keeps the class internal, so nothing hands on to it.
 */
public class g_2 {
    public boolean P;
    public j2_2 O;
}
