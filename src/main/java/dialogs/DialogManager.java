package dialogs;

import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import dialog.KeyboardDialog;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

/**
 * The keyboard's open dialogs by type. A dialog made in the input method service is attached to
 * the keyboard's window; showing a type again replaces its dialog.
 */
public final class DialogManager {
    private final Map<DialogType, AlertDialog> dialogs = new EnumMap<>(DialogType.class);
    private final Map<DialogType, KeyboardDialog> keyboardDialogs = new EnumMap<>(DialogType.class);
    private final Map<DialogType, Boolean> cancelable = new EnumMap<>(DialogType.class);
    /** Dialogs that their own views show (menus, sheets), open until dismissed by type. */
    private final java.util.Set<DialogType> openedElsewhere = java.util.EnumSet.noneOf(DialogType.class);
    /** A dialog waiting to be shown over the keyboard; every new input view binding drops it. */
    public DialogType pendingDialog;

    /** Shows a dialog drawn inside the keyboard's view; a cancelable one closes on back. */
    public void show(DialogType type, KeyboardDialog keyboardDialog, boolean isCancelable) {
        dismiss(type);
        keyboardDialogs.put(type, keyboardDialog);
        cancelable.put(type, isCancelable);
        keyboardDialog.show();
    }

    public void show(DialogType type, DialogBuilder builder) {
        show(type, builder.create());
    }

    public void show(DialogType type, AlertDialog dialog) {
        dismiss(type);
        attachToKeyboardWindow(dialog);
        dialog.setOnDismissListener(d -> {
            if (dialogs.get(type) == d) {
                dialogs.remove(type);
            }
        });
        dialogs.put(type, dialog);
        dialog.show();
    }

    /** Records a dialog that another view showed as open. */
    public void onDialogOpened(DialogType type) {
        openedElsewhere.add(type);
    }

    /**
     * Shows the builder's dialog over the keyboard (the Kotlin default-argument form the code
     * calls, with the keyboard view's window token, which show attaches the dialog to itself).
     */
    public static void showWithDefaults(DialogManager manager, DialogType type, AlertDialog.Builder builder, IBinder token, int flags, int defaultsMask) {
        manager.show(type, builder.create());
    }

    public void dismiss(DialogType type) {
        openedElsewhere.remove(type);
        AlertDialog dialog = dialogs.remove(type);
        if (dialog != null) {
            dialog.dismiss();
        }
        KeyboardDialog keyboardDialog = keyboardDialogs.remove(type);
        cancelable.remove(type);
        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
        }
    }

    public void dismissAll() {
        openedElsewhere.clear();
        for (DialogType type : new ArrayList<>(dialogs.keySet())) {
            dismiss(type);
        }
        for (DialogType type : new ArrayList<>(keyboardDialogs.keySet())) {
            dismiss(type);
        }
    }

    public boolean isShowing(DialogType type) {
        AlertDialog dialog = dialogs.get(type);
        KeyboardDialog keyboardDialog = keyboardDialogs.get(type);
        return (dialog != null && dialog.isShowing()) || (keyboardDialog != null && keyboardDialog.isShowing())
                || openedElsewhere.contains(type);
    }

    public boolean isAnyShown() {
        for (AlertDialog dialog : dialogs.values()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        for (KeyboardDialog keyboardDialog : keyboardDialogs.values()) {
            if (keyboardDialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Back closes the open dialogs but the keyboard dialogs that are not cancelable; true when there was one to close. */
    public boolean onBackPressed() {
        boolean shown = isAnyShown();
        for (DialogType type : new ArrayList<>(dialogs.keySet())) {
            dismiss(type);
        }
        for (DialogType type : new ArrayList<>(keyboardDialogs.keySet())) {
            if (Boolean.TRUE.equals(cancelable.get(type))) {
                dismiss(type);
            }
        }
        return shown;
    }

    private static void attachToKeyboardWindow(AlertDialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof InputMethodService)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof InputMethodService)) {
            return;
        }
        Window keyboardWindow = ((InputMethodService) context).getWindow().getWindow();
        Window window = dialog.getWindow();
        if (keyboardWindow == null || window == null) {
            return;
        }
        IBinder token = keyboardWindow.getDecorView().getWindowToken();
        WindowManager.LayoutParams params = window.getAttributes();
        params.token = token;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}
