package keyboard.inputview;

import android.view.View;

import com.ixtebex.common.ui.inflate.LazyView;
import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;

/** Opens the unified menu page; its view model counts it open until it is asked to close. */
public final class UnifiedMenuTask implements Runnable {
    public final KeyboardViewController controller;

    public UnifiedMenuTask(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        LazyView menuView = this.controller.inputViewHolder.unifiedMenuView;
        menuView.setVisibility(View.VISIBLE);
        UnifiedMenuView view = menuView.inflate(UnifiedMenuView.class);
        view.setVisibility(View.VISIBLE);
        view.viewModel.closed = false;
    }
}
