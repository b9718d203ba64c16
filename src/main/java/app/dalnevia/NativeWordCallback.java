/*
 * Function object whose type field chooses between two callbacks. Type 0 receives the
 * selected-word count from the native word adapter. The first call that finds selection mode off
 * turns it on and shows the delete button and the selection title; every call then enables delete
 * only when at least one word is selected. Any other type receives a setting change event from a
 * settings fragment. It refreshes the keyboard on the sample text field when that field has focus
 * or the setting is in SETTINGS_KEYS. Both paths return Unit.
 */
package app.dalnevia;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;

import bindings.UserNativeWordListBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import checks.ErrorLogger;

import app.settings2.SettingChangedEvent;

import app.settings2.SettingsBaseFragment;

import utils.AccessibilityUtils;

public final class NativeWordCallback implements Function1 {

    /**
     * The value 0 means the target is the word list activity and the parameter is a count. Any
     * other value means the target is a SettingsBaseFragment and the parameter is a
     * SettingChangedEvent.
     */
    public final int type;
    public final Object target;

    public NativeWordCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param) {
        switch (type) {
            case 0:
                UserNativeWordListActivity activity = (UserNativeWordListActivity) target;
                // The parameter arrives as a boxed Integer and is unboxed here.
                int numSelected = (int) param;

                // On the first long click on a word.
                NativeWordAdapter adapter = activity.mAdapter;
                if (adapter == null) {
                    ErrorLogger.throwUninitialized("mAdapter");
                    throw null;
                }
                // Selection mode is entered only once. Later calls while it is on only update
                // whether the delete button is enabled.
                if (!adapter.selectionMode) {
                    adapter.setSelectionMode(true);

                    UserNativeWordListBinding binding = activity.listBinding;
                    if (binding == null) {
                        ErrorLogger.throwUninitialized("listBinding");
                        throw null;
                    }
                    binding
                            .deleteButton
                            .setVisibility(View.VISIBLE);

                    binding = activity.listBinding;
                    if (binding == null) {
                        ErrorLogger.throwUninitialized("listBinding");
                        throw null;
                    }
                    binding
                            .selectionTitle
                            .setVisibility(View.VISIBLE);
                }

                UserNativeWordListBinding binding = activity.listBinding;
                if (binding == null) {
                    ErrorLogger.throwUninitialized("listBinding");
                    throw null;
                }
                Button deleteButton =
                        binding
                                .deleteButton;

                // With a count of 0 the delete button stays visible but disabled. With a count of
                // 2 it is enabled.
                boolean numSelectedBool = false;
                if (numSelected > 0) {
                    numSelectedBool = true;
                }

                deleteButton.setEnabled(numSelectedBool);
                return Unit.INSTANCE;
            default:
                SettingsBaseFragment fragment = (SettingsBaseFragment) target;
                SettingChangedEvent event = (SettingChangedEvent) param;
                String settingName = event.settingName;

                Activity callingActivity = fragment.requireActivity();
                // Settings listed in SETTINGS_KEYS force a refresh even when the sample field does
                // not have focus.
                boolean settingKey = SettingsBaseFragment.SETTINGS_KEYS.contains(settingName);

                ViewGroup viewGroup = callingActivity.findViewById(android.R.id.content);
                View sample = viewGroup.findViewById(R.id.etSample);
                // The instanceof check also skips the refresh when no sample view exists, because
                // findViewById then returns null. No refresh happens while the fragment is not
                // resumed.
                if (sample instanceof EditText &&
                        (AccessibilityUtils.hasFocus(sample) || settingKey) &&
                        fragment.isResumed()) {
                    AccessibilityUtils.refreshKeyboard(callingActivity, (EditText) sample);
                }

                return Unit.INSTANCE;
        }
    }
}
