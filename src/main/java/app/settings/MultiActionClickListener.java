/*
 * Dispatches a click to one of three actions chosen by the constructor's type. Type 0 starts the
 * permission activity asking for microphone access, with texts from the explainer activity's
 * resources. Type 1 turns on the layout-picker switch view. Any other value performs a back press
 * on the target Context when it is a ComponentActivity.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        if (type != 0) {
            // For other types, back is dispatched only when the Context is a
            // ComponentActivity. Any other Context does nothing.
            if (type != 1) {
                Context hostContext = (Context) this.target;
                if (hostContext instanceof ComponentActivity) {
                    ((ComponentActivity) hostContext).getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            ((LayoutPickerMenuSelectionSwitchView) this.target).onSwitchToggled(true);
            return;
        }
        // Each string is checked non-null through getClass() before use. The launcher receives the
        // RECORD_AUDIO permission name, the three texts, and the fixed arguments 1 and false.
        Context context = (VoiceTypingExplainerActivity) this.target;
        String string = context.getString(R.string.voice_permission_rationale_title);
        string.getClass();
        String string1 = context.getString(R.string.voice_permission_rationale_description);
        string1.getClass();
        String string2 = context.getString(R.string.voice_permission_denied_settings_description);
        string2.getClass();
        DeshPermissionActivity.Launcher.start(context, "android.permission.RECORD_AUDIO", string, string1, string2, 1, false);
    }
}
