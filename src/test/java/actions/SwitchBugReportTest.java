package actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.keyboard.TestKeyboard;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

import dialogs.DialogType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** On a Xiaomi phone that switched away from the keyboard by itself, the keyboard offers to report it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchBugReportTest {
    private static final String REPORT_DIALOG = "show_xiaomi_android_15_keyboard_switch_report_dialog";

    @After
    public void tearDown() {
        RemoteConfig.defaults.remove(REPORT_DIALOG);
    }

    @Test
    public void afterUnaskedSwitchesTheKeyboardOffersTheReportWhichOpensTheMakersFeedback() {
        ShadowBuild.setManufacturer("Xiaomi");
        RemoteConfig.defaults.put(REPORT_DIALOG, true);
        // The check runs on the first input start of the process; the system switched away twice.
        SwitchBugHelper.switchBugCheckPending = true;
        AppSettings.instance.prefs.edit().putInt("keyboard_switch_bug_occurred_count", 2).apply();

        SoftKeyboard service = TestKeyboard.startFor(TestKeyboard.newEditor());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.dialogManager.isShowing(DialogType.KeyboardAutoSwitchReportDialog));
        assertEquals(1, AppSettings.instance.prefs.getInt("keyboard_switch_bug_dialog_shown_count", 0));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.miui.bugreport/com.miui.bugreport.ui.FeedbackActivity", feedback.getComponent().flattenToString());
        assertFalse(service.dialogManager.isShowing(DialogType.KeyboardAutoSwitchReportDialog));
    }
}
