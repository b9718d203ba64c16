package gifs;

import android.content.Context;

import java.io.File;

/** Where the keyboard keeps the GIFs it sends: a folder in the app's cache, made when needed. */
public final class GifManager {
    private final File dir;

    public GifManager(Context context) {
        this.dir = new File(context.getCacheDir(), "gifs");
        dir.mkdirs();
    }

    public File getDir() {
        return dir;
    }
}
