package actions;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 0: closes the keyboard's switch-bug report dialog (after a dismiss, a report or a tap beside it). */
public final class DialogDismissCallback implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public DialogDismissCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ((DeshSoftKeyboard) target).dialogManager.dismiss(DialogType.KeyboardAutoSwitchReportDialog);
        return Unit.INSTANCE;
    }
}
