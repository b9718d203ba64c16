package toast;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Where the keyboard shows its own toasts: the toast view of the input view bound last, held
 * weakly so that a replaced input view can go.
 */
public final class ToastHost {
    public static final ToastHost INSTANCE = new ToastHost();
    public static WeakReference<View> toastViewRef;

    private ToastHost() {
    }
}
