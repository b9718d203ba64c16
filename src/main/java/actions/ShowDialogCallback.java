package actions;

import androidx.appcompat.app.AlertDialog;

import app.analytics.AnalyticsEvents;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogType;

import dynamicevent.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: shows the switch-bug report dialog the builder holds over the keyboard, and logs it shown. */
public final class ShowDialogCallback implements Function1<AlertDialog.Builder, Unit> {
    public final int kind;
    public final Object target;

    public ShowDialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(AlertDialog.Builder builder) {
        ((DeshSoftKeyboard) target).dialogManager.show(DialogType.KeyboardAutoSwitchReportDialog, builder.create());
        AnalyticsEvents.logEvent(AnalyticsEvent.KB_SWITCH_DIALOG_SHOWN_KB);
        return Unit.INSTANCE;
    }
}
