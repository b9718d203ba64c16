package toast;

import android.widget.Toast;

import app.module.AppModule;

/** Short toasts of the keyboard's own messages. */
public final class ToastHelper {
    private ToastHelper() {}

    public static void show(int messageResId) {
        Toast.makeText(AppModule.getAppContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        Toast.makeText(AppModule.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showToast(int messageResId) {
        show(messageResId);
    }

    public static void showResource(int messageResId) {
        show(messageResId);
    }
}
