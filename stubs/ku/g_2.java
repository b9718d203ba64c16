// Stand-in for kotlin.io's File.deleteRecursively under the name the decompiled code gives it:
// hands on to the real one.
package ku;

import java.io.File;

import kotlin.io.FilesKt;

public final class g_2 {
    private g_2() {}

    public static boolean i(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
