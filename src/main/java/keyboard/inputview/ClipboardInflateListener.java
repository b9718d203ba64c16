package keyboard.inputview;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import views.InflateListener;

/** Links the clipboard page, once inflated, to the controller that switches pages. */
public final class ClipboardInflateListener implements InflateListener {
    public final KeyboardViewController controller;

    public ClipboardInflateListener(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ((ClipboardView) view).switcher = this.controller;
    }
}
