package menu;

import android.view.View;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;
import com.ixtebex.topview.TopViewViewModel;
import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;
import com.ixtebex.topview.unifiedmenu.featurerow.NormalStateFeatureIconsView;

import keyboard.inputview.KeyboardViewController;
import views.InflateListener;

/**
 * Binds the unified menu, once inflated, to the service's menu view model, and its feature row to
 * the service's top view and its state; its close button brings the keys back.
 */
public final class UnifiedMenuInflateListener implements InflateListener {
    public final KeyboardViewController controller;

    public UnifiedMenuInflateListener(KeyboardViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onInflated(View view) {
        DeshSoftKeyboard service = this.controller.service;
        ((UnifiedMenuView) view).bind(service.unifiedMenuViewModel);
        NormalStateFeatureIconsView featureRow = view.findViewById(R.id.featureIconsView);
        featureRow.setViewModel(new TopViewViewModel(service.topView));
        featureRow.setTopViewState(service.topView.getState());
        view.findViewById(R.id.ivCloseMenu).setOnClickListener(v -> service.sendCloseCode());
    }
}
