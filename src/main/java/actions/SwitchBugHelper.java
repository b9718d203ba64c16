/*
 * Decides, when the keyboard starts taking input, whether to offer help for a keyboard-switching
 * problem on Xiaomi devices at API level 35 or higher, and logs a separate event when the MIUI
 * bug-report screen opens the keyboard. onInputStarted runs the dialog check while its pending
 * flag is set and then clears the flag. maybeShowSwitchBugDialog reads counters kept in
 * AppSettings preferences and takes one of two remotely configured paths. recordSwitchBugDetected
 * raises the occurrence counter. recordDialogShown raises the shown counter and remembers the
 * occurrence count at that moment, and together these limit how often the dialog can appear.
 */
package actions;

import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsEvents;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.SetsKt;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import config.RemoteConfig;

import errors.BindingErrors;

import events.Event;

import com.ixtebex.keyboard.DeshSoftKeyboard;

import java.util.Objects;
import java.util.Set;

import keyboards.KeyboardApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import util.DeviceBrand;
import utils.ViewUtils;

import kotlin.text.StringsKt;

public final class SwitchBugHelper {

    public static final Set<KeyboardApp> gboardLikeKeyboards = SetsKt.setOf(new KeyboardApp[]{KeyboardApp.GBOARD, KeyboardApp.SWIFTKEY, KeyboardApp.FACEMOJI, KeyboardApp.EMOJI_FONT_KEYBOARD});
    public static final Set<String> paymentAppPackages = SetsKt.setOf(new String[]{"com.phonepe.app", "com.google.android.apps.nbu.paisa.user",
            "com.google.android.apps.nbu.paisa.merchant", "com.mobikwik_new", "in.org.npci.upiapp", "net.one97.paytm",
            "com.samsung.android.spay", "com.hdfcbank.payzapp", "com.freecharge.android", "money.super.payments",
            "com.postpe.app"});

    /**
     * Whether the switch-bug check still has to run on the next input start.
     */
    public static boolean switchBugCheckPending = true;

    /**
     * Selects which event is logged when the MIUI feedback keyboard opens.
     */
    public static boolean miuiFeedbackPending = false;

    /**
     * Runs the switch-bug related checks when input starts.
     * @param service {@link DeshSoftKeyboard} which is managing the keyboard window.
     */
    public static void onInputStarted(DeshSoftKeyboard service) {
        // The check's boolean result is ignored here; the three callback objects are built around
        // the service and passed as the disableGboardAction, reportAction and callback parameters.
        if (switchBugCheckPending) {
            // Check if the switch-bug currently exists, & maybe open dialog.
            maybeShowSwitchBugDialog(
                    service,
                    new DisableGboardCallback(0, service),
                    new DelegatingCallable(0, service),
                    new ShowDialogCallback(0, service)
            );
        }

        var editorInfo = service.getCurrentInputEditorInfo();
        // Only one case matches: the package must be exactly the MIUI bug-report app and the hint
        // must contain the phrase, ignoring case; a null editor or null hint is skipped.
        if (editorInfo != null && Objects.equals(editorInfo.packageName, "com.miui.bugreport")) {
            CharSequence hintText = editorInfo.hintText;
            if (hintText != null && StringsKt.contains(hintText, "Describe the issue you've encountered", true)) {
                AnalyticsEvents.logEvent(miuiFeedbackPending ? Event.KB_SWITCH_DIALOG_MIUI_FEEDBACK_KB_OPEN : Event.MIUI_FEEDBACK_KB_OPEN);
            }
        }
        // Both flags are cleared on every call, whether or not a dialog was shown or the feedback
        // screen matched, so the dialog check runs once until switchBugCheckPending is set to true
        // again.
        miuiFeedbackPending = false;
        switchBugCheckPending = false;
    }

    public static boolean autoSwitchEnabled = true;
    public static boolean switchBugFlagSet = false;
    public static boolean switchBugDialogOpen = false;

    /**
     * Returns true only when a dialog path is taken: either disableGboardAction reports success,
     * or the report dialog is built and passed to callback. Counters change only after every gate
     * below has passed.
     */
    public static boolean maybeShowSwitchBugDialog(
            Context context,
            Function0 disableGboardAction,
            Function0 reportAction,
            Function1 callback
    ) {
        // VANILLA_ICE_CREAM is API level 35, so every other brand and older Xiaomi releases return
        // false at once.
        if (DeviceBrand.Companion.getCurrent() != DeviceBrand.XIAOMI || Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
            return false;

        // Limit the number of times we show the dialog.
        var dialogShownTimes = AppSettings.instance.prefs.getInt("keyboard_switch_bug_dialog_shown_count", 0); // Number of times the dialog was shown.
        // recordDialogShown increments this count, so the dialog appears at most twice in total.
        if (dialogShownTimes >= 2)
            return false;

        // Other checks.
        var occuredTimes = AppSettings.instance.prefs.getInt("keyboard_switch_bug_occurred_count", 0); // Number of times the switch bug occurred.
        var lastShownAtTimes = AppSettings.instance.prefs.getInt("keyboard_switch_bug_dialog_last_shown_at_times", -1); // The value of occuredTimes for the last time the dialog was shown.
        // The problem must have been recorded at least twice, and at least once more since the
        // last showing. For example, with occurred count 3 and last shown at 3, nothing is shown
        // until recordSwitchBugDetected raises the count to 4; the default of -1 never blocks a
        // first showing.
        if (occuredTimes < 2 || occuredTimes == lastShownAtTimes)
            return false;

        // Step 1
        if (RemoteConfig.getBoolean("xiaomi_disable_gboard_instruction")) {
            // The action must return a Boolean. False leaves the counters untouched, and because
            // this branch returns, the report-dialog path is not tried either.
            if (!(Boolean) disableGboardAction.invoke())
                return false;

            recordDialogShown();
            AnalyticsEvents.logEvent(Event.DISABLE_GBOARD_DIALOG_SHOWN_KB);
            return true;
        }

        // Step 2
        if (RemoteConfig.getBoolean("show_xiaomi_android_15_keyboard_switch_report_dialog")) {
            // The showing is counted before the layout is inflated and checked, so it is counted
            // even when a required view turns out to be missing.
            recordDialogShown();
            // The builder gets the dialog theme through a ContextThemeWrapper, while the layout is
            // inflated from the plain context.
            var dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.KeyboardDialogTheme));
            var view = LayoutInflater.from(context)
                    .inflate(R.layout.keyboard_auto_switch_report_dialog, null, /* attachToRoot = */ false);

            // missingId is set to each ID before its lookup, so after a null result it names the
            // view that was not found; for the title lookup it is set only after the lookup fails.
            int missingId = R.id.btnDismiss;
            Button btnDismiss = (Button) ViewBindings.findChildViewById(view, R.id.btnDismiss);
            if (btnDismiss != null) {
                missingId = R.id.btnReport;
                Button btnReport = (Button) ViewBindings.findChildViewById(view, R.id.btnReport);
                if (btnReport != null) {
                    missingId = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                    if (description != null) {
                        FrameLayout root = (FrameLayout) view;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            // Tapping the root or either button is wired to reportAction through
                            // these listener classes.
                            root.setOnClickListener(new ActionClickListener(reportAction));

                            // Both texts are string resources formatted with the app name.
                            title.setText(context.getString(R.string.keyboard_auto_switch_report_dialog_title, context.getString(R.string.app_name)));

                            description.setText(context.getString(R.string.keyboard_auto_switch_report_dialog_desc, context.getString(R.string.app_name)));

                            ViewUtils.setClickListener(btnDismiss, new DismissClickAction(0, reportAction));
                            ViewUtils.setClickListener(btnReport, new FeedbackClickListener(context, reportAction));

                            dialogBuilder.setView(root);
                            // The dialog is not shown here; the configured builder is handed to
                            // callback, which decides how to display it.
                            callback.invoke(dialogBuilder);
                            return true;
                        }
                        missingId = R.id.title;
                    }
                }
            }
            // Reached only when a required view is missing; if fail returns, execution falls
            // through to return false.
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        return false;
    }

    /**
     * The incremented shown count and the current occurrence count are written through one editor,
     * so the next check sees both; apply updates the in-memory preferences at once and writes to
     * disk asynchronously.
     */
    public static void recordDialogShown() {
        AppSettings settings = AppSettings.instance;
        int occurredCount = settings.prefs.getInt("keyboard_switch_bug_occurred_count", 0);
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putInt("keyboard_switch_bug_dialog_shown_count",
                settings.prefs.getInt("keyboard_switch_bug_dialog_shown_count", 0) + 1);
        editor.putInt("keyboard_switch_bug_dialog_last_shown_at_times", occurredCount);
        editor.apply();
    }

    /**
     * Clears the switched marker, adds one to the stored occurrence count and logs
     * KB_SWITCH_BUG_DETECTED; this count is what maybeShowSwitchBugDialog compares against 2 and
     * against the last-shown value.
     */
    public static void recordSwitchBugDetected() {
        AppSettings settings = AppSettings.instance;
        SharedPreferences.Editor editor = settings.prefs.edit();
        editor.putBoolean("keyboard_switch_bug_switched_marker", false);
        editor.putInt("keyboard_switch_bug_occurred_count", settings.prefs.getInt("keyboard_switch_bug_occurred_count", 0) + 1);
        editor.apply();

        AnalyticsEvents.logEvent(Event.KB_SWITCH_BUG_DETECTED);
    }
}
