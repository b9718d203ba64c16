package viewutils;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Changes to the height and gravity of a view or window, applied only when they differ. */
public final class LayoutParamsHelper {
    private LayoutParamsHelper() {}

    public static void setWindowLayoutHeight(Window window, int height) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (params != null && params.height != height) {
            params.height = height;
            window.setAttributes(params);
        }
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** Only frame and linear layouts place their children by gravity. */
    public static void setLayoutGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) params;
            if (linear.gravity != gravity) {
                linear.gravity = gravity;
                view.setLayoutParams(linear);
            }
        } else if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) params;
            if (frame.gravity != gravity) {
                frame.gravity = gravity;
                view.setLayoutParams(frame);
            }
        }
    }
}
