package themestore;

import android.content.Context;

import com.ixtebex.themes.ThemeInfo;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The themes built into the app and the directory downloaded theme photos go to. */
public final class ThemeFiles {
    /** The first one is the theme a new install starts with. */
    public static final List<ThemeInfo> builtInThemes = Arrays.asList(
            new ThemeInfo("light", true),
            new ThemeInfo("dark", false));

    private ThemeFiles() {
    }

    public static File getThemesDirectory(Context context) {
        return new File(context.getFilesDir(), "themes");
    }
}
