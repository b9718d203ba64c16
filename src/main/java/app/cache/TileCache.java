package app.cache;

import com.ixtebex.vellabex.VellaBexResponse;

/**
 * The promoted tiles kept for the keyboard across requests: the primary and the secondary tiles
 * response. A reset of the tiles (a retry tile's tap) drops both, so the next tiles come from the
 * server.
 */
public final class TileCache {
    public static VellaBexResponse primary;
    public static VellaBexResponse secondary;

    private TileCache() {
    }
}
