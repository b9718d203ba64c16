package com.ixtebex.settings.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** A settings row's click (kind 2, SettingsSwitchItemView's content): hands the view to the callback. */
public final class ClickCallbackListener implements View.OnClickListener {
    public final Function1 callback;
    public final int kind;
    public final Object owner;

    public ClickCallbackListener(Function1 callback, int kind, Object owner) {
        this.callback = callback;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(view);
    }
}
