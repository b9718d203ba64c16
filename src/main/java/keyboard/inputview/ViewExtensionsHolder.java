package keyboard.inputview;

import android.view.View;
import android.view.ViewGroup;

/** Small view helpers for the input view. */
public final class ViewExtensionsHolder {
    private ViewExtensionsHolder() {
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void removeFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
