package popup;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The one popup shown over the keys at a time (the layout selector opens in it). The service adds
 * its bounds to the touchable region while it is shown.
 */
public final class KeyboardPopupManager {
    private PopupWindow popup;
    private View anchor;

    public KeyboardPopupManager(Context context) {}

    /** Shows content at the given position over the anchor's window, in place of any earlier popup. */
    public void show(View anchor, View content, int x, int y) {
        reset();
        this.anchor = anchor;
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public boolean isShown() {
        return popup != null && popup.isShowing();
    }

    /** The popup's content in the anchor's window coordinates; null while nothing is shown. */
    public Rect getBounds() {
        if (!isShown()) {
            return null;
        }
        View content = popup.getContentView();
        int[] location = new int[2];
        content.getLocationOnScreen(location);
        int[] origin = new int[2];
        anchor.getRootView().getLocationOnScreen(origin);
        location[0] -= origin[0];
        location[1] -= origin[1];
        return new Rect(location[0], location[1], location[0] + content.getWidth(), location[1] + content.getHeight());
    }

    public void reset() {
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
    }
}
