package keyboard.inputview;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;

/** Opens the page of the promoted app. */
public final class PromotedAppTask implements Runnable {
    public final KeyboardViewController controller;

    public PromotedAppTask(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LazyView promotedAppView = this.controller.inputViewHolder.promotedAppView;
        promotedAppView.setVisibility(View.VISIBLE);
        promotedAppView.inflate(View.class);
    }
}
