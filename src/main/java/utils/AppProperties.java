package utils;

import android.content.Context;

import java.io.File;

/** Facts about the installed app. */
public final class AppProperties {
    private AppProperties() {}

    /** The size in bytes of the app's installed package. */
    public static long getTotalAppSize(Context context) {
        return new File(context.getPackageCodePath()).length();
    }
}
