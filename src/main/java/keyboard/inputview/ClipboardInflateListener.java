package keyboard.inputview;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import views.InflateListener;

/** Links the clipboard page, once inflated, to the controller that switches pages and the service's clipboard. */
public final class ClipboardInflateListener implements InflateListener {
    public final KeyboardViewController controller;

    public ClipboardInflateListener(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ClipboardView clipboardView = (ClipboardView) view;
        clipboardView.switcher = this.controller;
        clipboardView.setActionListener(this.controller.service.clipboardListener);
    }
}
