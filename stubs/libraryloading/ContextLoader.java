// Stand-in for AboutLibraries' Libs.Builder.withContext(Context) extension under the name the
// decompiled code gives it: it reads the app's raw aboutlibraries resource through the real one.
package libraryloading;

import android.content.Context;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.util.AndroidExtensionsKt;

public final class ContextLoader {
    private ContextLoader() {}

    public static Libs.Builder withContext(Libs.Builder builder, Context context) {
        return AndroidExtensionsKt.withContext(builder, context);
    }
}
