package imepicker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions2.InputLayoutMode;
import app.actions2.InputMethodSwitcherAdapter;
import app.actions2.InputPickerAction;
import app.actions2.InputSwitcherAction;
import app.actions2.OtherInputMethodItem;
import app.actions2.OtherItemComparator;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogType;

import java.util.ArrayList;

/**
 * The keyboard's input-method switcher (the spacebar's long press): a dialog over the keyboard
 * listing the keyboard's input layout modes and, behind a toggle row, the other enabled input
 * methods by name. A picked mode switches the layout (InputPickerAction), a picked input method
 * switches to it (InputSwitcherAction).
 */
public final class InputMethodPicker {
    private InputMethodPicker() {}

    public static void show(Context context, View anchor, boolean fromKeyboard) {
        DeshSoftKeyboard service = (DeshSoftKeyboard) context;
        ArrayList<OtherInputMethodItem> others = new ArrayList<>();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            PackageManager packageManager = context.getPackageManager();
            for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
                if (!info.getPackageName().equals(context.getPackageName())) {
                    others.add(new OtherInputMethodItem(info.loadLabel(packageManager).toString(), info.getPackageName(), info.getId()));
                }
            }
        }
        others.sort(new OtherItemComparator<>());
        InputMethodSwitcherAdapter adapter = new InputMethodSwitcherAdapter(
                InputLayoutMode.Companion.getAvailableModes(), others,
                new InputSwitcherAction(0, service), new InputPickerAction(0, service));
        Context themed = new ContextThemeWrapper(context, R.style.KeyboardDialogTheme);
        RecyclerView list = new RecyclerView(themed);
        list.setLayoutManager(new LinearLayoutManager(themed));
        list.setAdapter(adapter);
        service.dialogManager.show(DialogType.InputMethodSwitcher, new AlertDialog.Builder(themed).setView(list).create());
    }
}
