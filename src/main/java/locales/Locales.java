package locales;

import android.content.res.Resources;

import java.util.Locale;

/** The locale the keyboard's dictionaries are loaded for: the first of the device's locales. */
public final class Locales {
    private Locales() {}

    public static Locale current() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
