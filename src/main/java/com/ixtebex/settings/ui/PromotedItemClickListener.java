package com.ixtebex.settings.ui;

import android.view.View;

/** A click on the high-contrast theme row (kind 1): the row's item click. */
public final class PromotedItemClickListener implements View.OnClickListener {
    public final int kind;
    public final HighContrastThemeSelectionSwitchView view;

    public PromotedItemClickListener(int kind, HighContrastThemeSelectionSwitchView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        HighContrastThemeSelectionSwitchView.onItemClick(view);
    }
}
