package com.ixtebex.keyboard.layout.builder.utils;

/**
 * Counts, for one input session, whether keyboards had to be built instead of taken ready-made
 * from the layout's cache.
 */
public final class LayoutCache {
    private static int builds;

    private LayoutCache() {}

    public static synchronized void resetSessionStats() {
        builds = 0;
    }

    public static synchronized void onBuilt() {
        builds++;
    }

    /** True when this session built at least one keyboard. */
    public static synchronized boolean wasCacheMiss() {
        return builds > 0;
    }
}
