// Stands for androidx.core's ViewCompat under the R8 name the bottom bar's insets listener reads:
// a is its view-property animator map (filled by nothing here), e_2.a(view) its
// getRootWindowInsets (null while the view is not attached). Hands on to the library.
package app.ui.compat;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

public final class g0_2 {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private g0_2() {}

    public static final class e_2 {
        private e_2() {}

        public static z0_2 a(View view) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
            return insets != null ? new z0_2(insets) : null;
        }
    }
}
