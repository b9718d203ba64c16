package keyboard.inputview;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import compat.OnAttachListener;

/**
 * Once the input view is attached, colours the navigation bar of the keyboard's window with
 * navigationColor, with dark buttons for a light theme.
 */
public final class AttachCallback implements OnAttachListener.Action {
    public final KeyboardViewController controller;
    public final boolean isLightTheme;
    public final Object extra;
    public final int navigationColor;
    public final int kind;

    public AttachCallback(KeyboardViewController controller, boolean isLightTheme, Object extra,
            int navigationColor, int kind) {
        this.controller = controller;
        this.isLightTheme = isLightTheme;
        this.extra = extra;
        this.navigationColor = navigationColor;
        this.kind = kind;
    }

    @Override
    public void onAttached(View view) {
        Window window = this.controller.service.getWindow().getWindow();
        if (window == null) {
            return;
        }
        window.setNavigationBarColor(this.navigationColor);
        new WindowInsetsControllerCompat(window, view).setAppearanceLightNavigationBars(this.isLightTheme);
    }
}
