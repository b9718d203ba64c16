package com.ixtebex.topview.unifiedmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import menustate.UnifiedMenuViewModel;

/**
 * The unified menu page. Once bound to its view model it closes when the model asks it to.
 */
public final class UnifiedMenuView extends FrameLayout {
    public UnifiedMenuViewModel viewModel;
    private final Observer<Boolean> closeObserver = this::onCloseRequested;

    public UnifiedMenuView(Context context) {
        super(context);
    }

    public UnifiedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(UnifiedMenuViewModel viewModel) {
        if (this.viewModel != null) {
            this.viewModel.closeRequested.removeObserver(this.closeObserver);
        }
        this.viewModel = viewModel;
        viewModel.closeRequested.observeForever(this.closeObserver);
    }

    private void onCloseRequested(Boolean requested) {
        if (Boolean.TRUE.equals(requested)) {
            this.viewModel.closed = true;
            this.viewModel.closeRequested.setValue(Boolean.FALSE);
            setVisibility(GONE);
        }
    }
}
