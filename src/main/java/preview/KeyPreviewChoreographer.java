package preview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import com.ixtebex.keyboard.layout.preview.KeyPreviewView;
import keys.KeyInfo;

/** Puts the preview of a pressed key above it, centred on the key, and takes it down. */
public final class KeyPreviewChoreographer {
    private final PopupWindow previewWindow = new PopupWindow();

    public KeyPreviewChoreographer() {
        previewWindow.setClippingEnabled(false);
        previewWindow.setTouchable(false);
    }

    public void showPreview(View keyboardView, KeyInfo key, int width, int height) {
        KeyPreviewView preview = KeyPreviewView.obtain(keyboardView.getContext(), key.code, key.label);
        if (preview.getParent() != null) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        previewWindow.dismiss();
        previewWindow.setContentView(preview);
        previewWindow.setWidth(width);
        previewWindow.setHeight(height);
        int[] location = new int[2];
        keyboardView.getLocationInWindow(location);
        previewWindow.showAtLocation(keyboardView, Gravity.NO_GRAVITY,
                location[0] + keyboardView.getPaddingLeft() + key.x + (key.width - width) / 2,
                location[1] + keyboardView.getPaddingTop() + key.y - height);
    }

    public void dismissPreview() {
        previewWindow.dismiss();
    }

    public boolean isShowing() {
        return previewWindow.isShowing();
    }
}
