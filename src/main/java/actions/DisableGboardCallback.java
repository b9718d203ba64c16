package actions;

import android.content.Intent;
import android.provider.Settings;

import app.analytics.AnalyticsEvents;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.keyboard.DeshSoftKeyboard;

import dialogs.DialogBuilder;
import dialogs.DialogType;

import dynamicevent.AnalyticsEvent;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: asks the user, over the keyboard, to turn the other keyboards off in the input method
 * settings, which the switch goes to; true once the dialog is shown.
 */
public final class DisableGboardCallback implements Function0<Boolean> {
    public final int kind;
    public final Object target;

    public DisableGboardCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean invoke() {
        DeshSoftKeyboard service = (DeshSoftKeyboard) target;
        DialogBuilder builder = DialogBuilder.create(service)
                .setTitle(service.getString(R.string.disable_gboard_dialog_title))
                .setMessage(service.getString(R.string.disable_gboard_dialog_desc, service.getString(R.string.app_name)))
                .setPositiveButton(R.string.disable_gboard_dialog_open_settings, () -> {
                    AnalyticsEvents.logEvent(AnalyticsEvent.DISABLE_GBOARD_CLICKED_KB);
                    service.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                })
                .setNegativeButton(android.R.string.cancel, () -> AnalyticsEvents.logEvent(AnalyticsEvent.DISABLE_GBOARD_SKIPPED_KB));
        service.dialogManager.show(DialogType.DisableGboardDialog, builder);
        return Boolean.TRUE;
    }
}
