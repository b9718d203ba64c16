package toast;

import android.widget.Toast;

import app.module.AppModule;

/** One toast at a time: a new one replaces the one on screen. */
public final class Toasts {
    private static Toast current;

    private Toasts() {}

    public static void show(String text) {
        cancel();
        current = Toast.makeText(AppModule.getAppContext(), text, Toast.LENGTH_SHORT);
        current.show();
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
