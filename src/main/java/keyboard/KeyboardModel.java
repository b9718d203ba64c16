package keyboard;

import java.util.List;
import keys.KeyInfo;
import layout.KeyboardId;

/**
 * A built keyboard: its id and its keys, sorted by row then by x.
 */
public final class KeyboardModel {
    public final KeyboardId id;
    public final List<KeyInfo> sortedKeys;
    public final int occupiedWidth;
    public final int occupiedHeight;
    public final int topPadding;

    public KeyboardModel(KeyboardId id, List<KeyInfo> sortedKeys, int occupiedWidth, int occupiedHeight,
            int topPadding) {
        this.id = id;
        this.sortedKeys = sortedKeys;
        this.occupiedWidth = occupiedWidth;
        this.occupiedHeight = occupiedHeight;
        this.topPadding = topPadding;
    }

    public boolean isAlphabetKeyboard() {
        return id.isAlphabetKeyboard();
    }

    /** The key under the point, else the nearest key; null only for a keyboard without keys. */
    public KeyInfo getKey(int x, int y) {
        KeyInfo nearest = null;
        int best = Integer.MAX_VALUE;
        for (KeyInfo key : sortedKeys) {
            if (key.isOnKey(x, y)) {
                return key;
            }
            int distance = key.squaredDistanceToEdge(x, y);
            if (distance < best) {
                best = distance;
                nearest = key;
            }
        }
        return nearest;
    }

    public KeyInfo getKeyByCode(int code) {
        for (KeyInfo key : sortedKeys) {
            if (key.code == code) {
                return key;
            }
        }
        return null;
    }

    /**
     * The centre of each code's key as x, y pairs; a code without a key gives -1, -1.
     */
    public int[] getCoordinates(int[] codes) {
        int[] coordinates = new int[codes.length * 2];
        for (int i = 0; i < codes.length; i++) {
            KeyInfo key = getKeyByCode(codes[i]);
            coordinates[i * 2] = key == null ? -1 : key.x + key.width / 2;
            coordinates[i * 2 + 1] = key == null ? -1 : key.y + key.height / 2;
        }
        return coordinates;
    }
}
