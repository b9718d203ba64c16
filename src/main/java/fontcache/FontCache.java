package fontcache;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** The fonts bundled under assets/fonts, loaded once into memory by file name. */
public final class FontCache {
    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static boolean warm;

    private FontCache() {}

    public static synchronized void warmUp(Context context) {
        if (warm) {
            return;
        }
        warm = true;
        String[] names;
        try {
            names = context.getAssets().list("fonts");
        } catch (IOException e) {
            return;
        }
        if (names == null) {
            return;
        }
        for (String name : names) {
            typefaces.put(name, Typeface.createFromAsset(context.getAssets(), "fonts/" + name));
        }
    }

    public static synchronized Typeface get(String name) {
        return typefaces.get(name);
    }
}
