package com.ixtebex.vellabex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;


/**
 * The keyboard's hold on the promoted tiles (VellaBexController, VellaBexView): whether their
 * panel is open and their popup shown. Typing closes the popup; a new field closes both; an app
 * installed or removed makes the tiles stale until the next field.
 */
public final class VellaBex {
    public final Context context;
    private View panelView;
    private View popupView;
    private boolean stale;

    public VellaBex(Context context) {
        this.context = context;
    }

    public void setViews(View panelView, View popupView) {
        this.panelView = panelView;
        this.popupView = popupView;
    }

    public boolean isOpen() {
        return panelView != null && panelView.getVisibility() == View.VISIBLE;
    }

    public boolean isShowing() {
        return popupView != null && popupView.getVisibility() == View.VISIBLE;
    }

    public void dismissPopup() {
        if (popupView != null) {
            popupView.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        dismissPopup();
        if (panelView != null) {
            panelView.setVisibility(View.GONE);
        }
    }

    public void refresh() {
        dismissPopup();
    }

    /** The popup is laid out again against the keyboard's new insets. */
    public void onInsetsComputed() {
        if (isShowing()) {
            popupView.requestLayout();
        }
    }

    public void onStartInputView(EditorInfo info, boolean restarting) {
        if (!restarting) {
            dismiss();
            stale = false;
        }
    }

    public boolean isStale() {
        return stale;
    }

    /** Package broadcasts: action and package name. */
    public app.rentevik.PackageChangeListener getPackageListener() {
        return (action, packageName) -> stale = true;
    }

    public void destroy() {
        panelView = null;
        popupView = null;
    }
}
