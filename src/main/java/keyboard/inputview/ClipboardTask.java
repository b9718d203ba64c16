package keyboard.inputview;

import android.view.View;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.inflate.LazyView;

/** Opens the clipboard page with the clips as they are now. */
public final class ClipboardTask implements Runnable {
    public final int kind;
    public final KeyboardViewController controller;

    public ClipboardTask(int kind, KeyboardViewController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        LazyView clipboardView = this.controller.inputViewHolder.clipboardView;
        clipboardView.setVisibility(View.VISIBLE);
        clipboardView.inflate(ClipboardView.class).refresh();
    }
}
