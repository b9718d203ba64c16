package menu;

import android.view.View;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;

import keyboard.inputview.KeyboardViewController;
import views.InflateListener;

/** Binds the unified menu, once inflated, to the service's menu view model. */
public final class UnifiedMenuInflateListener implements InflateListener {
    public final KeyboardViewController controller;

    public UnifiedMenuInflateListener(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        ((UnifiedMenuView) view).bind(this.controller.service.unifiedMenuViewModel);
    }
}
