package com.ixtebex.settings.ui;

import app.settings2.SettingChangedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A switch row's observer of setting changes (kind 3): the row follows the setting it depends on. */
public final class SwitchViewCallback implements Function1<SettingChangedEvent, Unit> {
    public final int kind;
    public final SettingsSwitchItemView view;

    public SwitchViewCallback(int kind, SettingsSwitchItemView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Unit invoke(SettingChangedEvent event) {
        view.onDependencyChanged(event);
        return Unit.INSTANCE;
    }
}
