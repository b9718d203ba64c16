// Stand-in for AppCompatResources.getDrawable (appcompat) under the name the decompiled code gives
// it: hands on to it.
package res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

public final class DrawableLoader {
    private DrawableLoader() {}

    public static Drawable load(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
