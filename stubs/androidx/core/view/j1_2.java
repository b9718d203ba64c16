package androidx.core.view;

import android.view.View;
import android.view.Window;

/**
 * Stands for androidx.core.view.WindowInsetsControllerCompat under its shrunk name and members
 * (a = the constructor, b = setAppearanceLightNavigationBars); hands on to the real class.
 */
public final class j1_2 {
    private final WindowInsetsControllerCompat controller;

    private j1_2(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public static j1_2 a(Window window, View view) {
        return new j1_2(new WindowInsetsControllerCompat(window, view));
    }

    public void b(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
