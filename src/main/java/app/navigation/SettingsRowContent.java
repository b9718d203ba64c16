package app.navigation;

import core.Unit;

import flags.ChangedFlags;

import functions.Action;
import functions.Callback2;

import runtime.ComposeScope;

import uicore.UiModifier;

/**
 * This restart block reruns OptionRow with the arguments captured when the row was last composed.
 */
public final class SettingsRowContent implements Callback2 {
    public final Action $action;
    public final UiModifier $modifier;
    public final boolean $selected;
    public final String $text;
    public final int $icon;

    public SettingsRowContent(int icon, String str, Action action, UiModifier modifier, boolean selected, int changed) {
        this.$icon = icon;
        this.$text = str;
        this.$action = action;
        this.$modifier = modifier;
        this.$selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Integer) obj2).intValue();
        // OptionRow is called with fixed flags rather than the ones passed to invoke.
        OptionRowKt.OptionRow(this.$icon, this.$text, this.$action, this.$modifier, this.$selected, composer, ChangedFlags.update(391));
        return Unit.INSTANCE;
    }
}
