/*
 * Walks the user through turning on this app's keyboard in two steps, enabling it in system
 * settings and then picking it as the default, before sending them on to the customization
 * screens. Each onResume reads the live system state to decide the current step and redraws the
 * screen with updateUi. Two sources feed advanceIfReady: a 200 ms poller that starts once settings
 * is opened, and a secure-settings ContentObserver that is registered only at step 2. Launch
 * extras can send the activity straight to another screen instead. Shared preferences record
 * completion so that onStop can post a reminder notification while setup is still unfinished.
 */
package com.example.android.softkeyboard.Activities;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.inputmethod.latin.utils.LeakGuardHandlerWrapper;
import com.bumptech.glide.Glide;
import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.example.android.softkeyboard.LoadingDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import s6.RemoteConfigManager;
import s6.StickerAnalytics;

public class EvneFen extends AppCompatActivity {

    NotificationManager notificationManager;
    private SharedPreferences preferences;
    private InputMethodManager inputMethodManager;
    private ImeSettingsPoller imeSettingsPoller;
    private boolean isStickifyKeyboard = false;
    private boolean settingsOpened = false;
    private boolean returnedFromSettings = false;
    private boolean enableDialogShown = false;
    // 1 = enable the keyboard, 2 = choose it as default, 3 = setup done
    private int currentStep = 1;
    /**
     * The same id is used to post the reminder in showSetupReminder and to cancel it in
     * initialize, onResume and setupCompleted, so a newer reminder always replaces the older one.
     */
    private int notificationId = 4567890;
    /**
     * Set when the consent screen is launched; the next onResume sees it, clears it and skips
     * cancelling the poller once, so polling started by onActivityResult survives the return.
     */
    private boolean consentFlowStarted;
    private LoadingDialog loadingDialog;
    private Handler pollHandler = new Handler();
    /**
     * onChange is delivered through the main-thread pollHandler, so advanceIfReady runs on the UI
     * thread alongside the lifecycle callbacks.
     */
    private final ContentObserver settingsObserver = new ContentObserver(pollHandler) {
        @Override
        public void onChange(boolean z) {
            advanceIfReady();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }
    };
    /**
     * True while the phone login screen started with request code 100 is open; onStop posts no
     * reminder during that time.
     */
    private boolean phoneLoginShown;
    private LinearLayout currentTaskButton;
    private ImageView enableRound, chooseRound;
    private TextView enableText, chooseText;
    private TextView stepOneText, stepTwoText;
    private TextView currentTaskButtonText, keyboardActiveText;
    private View activeAnimationLayout, stepProgressLayout, typeInAppsLayout;
    private ImageView helperScreenshot, typeInAppsImage;
    private LottieAnimationView helperAnimation;
    Handler splashHandler;
    private View splashView;
    private View mainView;

    /**
     * Returns false for a null or empty setting; otherwise str is read as a flattened
     * "package/class" component name and only its package part is compared with str2.
     */
    static boolean isInputMethodOfPackage(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return ComponentName.unflattenFromString(str).getPackageName().equals(str2);
    }

    public static boolean isDefaultInputMethod(Context context) {
        // Reads the system default input method string and checks whether it belongs to this app's
        // own package.
        return isInputMethodOfPackage(Settings.Secure.getString(context.getContentResolver(), "default_input_method"), context.getPackageName());
    }

    private void showEnableDialog() {
        //show custom dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View layoutView = layoutInflater.inflate(R.layout.enable_dialog, null);
        builder.setView(layoutView);

        // The dialog is given 90% of the screen width, e.g. 1080 px wide gives (int) 972.0 = 972
        // px.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Window size and transparent background are applied after show(), so the inflated
        // layout's own background is what the user sees.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        Button gotItButton = layoutView.findViewById(R.id.enable_dialog_got_it);
        gotItButton.setText(getString(R.string.enable_button_text, getString(R.string.keyboard_name)));
        gotItButton.setOnClickListener(view -> {
            openInputMethodSettings();
            dialog.dismiss();
            enableDialogShown = true;
        });

        TextView knowMoreTextView = layoutView.findViewById(R.id.know_more_button);
        knowMoreTextView.setOnClickListener(view -> {
            openSecurityDetails();
            dialog.dismiss();
            enableDialogShown = true;
        });
        // Every way of closing the dialog sets enableDialogShown, so onResume offers it at most
        // once per activity instance.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        enableDialogShown = true;
                    }
                });
    }

    private void showConsentDialog() {
        // Marks the consent trip so the next onResume keeps any polling started when the result
        // comes back.
        consentFlowStarted = true;
        Intent intent = new Intent(this, PrivacyDialogActivity.class);
        intent.putExtra("extra_from", "new_consent");
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 100 is the phone login; clearing the flag lets onStop post reminders again.
        if (i == 100) {
            this.phoneLoginShown = false;
        }
        // Result code 4 opens input method settings whatever the request was, including the
        // consent screen started with request 0.
        if (i2 == 4) {
            openInputMethodSettings();
        }
    }

    private void unregisterSettingsObserver() {
        // Called both on pause and when setup finishes; unregistering an observer that is not
        // registered is caught and reported so neither caller fails.
        try {
            this.getContentResolver().unregisterContentObserver(settingsObserver);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private void initialize() {
        // The login screen is started before the layout is set up, and its flag keeps onStop from
        // posting a reminder while it is in front.
        if (PhoneLoginActivity.Companion.shouldShowLogin()) {
            startActivityForResult(new Intent(this, PhoneLoginActivity.class), 100);
            this.phoneLoginShown = true;
        }
        setContentView(R.layout.activity_easy_config);
        mainView = findViewById(R.id.evneFenMainView);
        splashView = findViewById(R.id.splashScreenView);
        splashHandler = new Handler(); // Instantiate the Handler
        // The callback given to the loading dialog fetches remote config and then opens
        // customization, checking isFinishing before and after the fetch so nothing is started
        // from an activity that is already closing.
        loadingDialog = new LoadingDialog(this,findViewById(R.id.vLoadingOverlay),
                () -> {
                    if (!isFinishing()) {
                        RemoteConfigManager.getInstance().fetch(getApplicationContext(), () -> {
                            if (!isFinishing()) {
                                openCustomization();
                            }
                        });
                    }
                });
        loadingDialog.show();

        this.preferences = getSharedPreferences("evnefen", 0);
        this.inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService("input_method");
        // The poller is created before any launch-extra redirect below, so onDestroy can always
        // cancel it even when the activity finishes inside this method.
        this.imeSettingsPoller = new ImeSettingsPoller(this);
        this.enableRound = (ImageView) findViewById(R.id.enable_round2);
        this.chooseRound = (ImageView) findViewById(R.id.choose_round2);
        this.enableText = (TextView) findViewById(R.id.enable_text2);
        this.chooseText = (TextView) findViewById(R.id.choose_text2);
        this.stepOneText = (TextView) findViewById(R.id.tvStep1);
        this.stepTwoText = (TextView) findViewById(R.id.tvStep2);
        this.currentTaskButton = (LinearLayout) findViewById(R.id.current_task_button);
        this.currentTaskButtonText = (TextView) findViewById(R.id.current_task_button_text);
        this.helperScreenshot = (ImageView) findViewById(R.id.helper_screenshot);
        this.keyboardActiveText = (TextView) findViewById(R.id.keyboard_active);
        this.activeAnimationLayout = findViewById(R.id.active_animation_layout);
        this.helperAnimation = (LottieAnimationView) findViewById(R.id.helper_animation);
        this.stepProgressLayout = findViewById(R.id.step_progress_layout);
        this.typeInAppsLayout = findViewById(R.id.type_in_apps_layout);
        this.typeInAppsImage = (ImageView) findViewById(R.id.ivTypeInApps);
        TextView textView = this.keyboardActiveText;
        textView.setText(getString(R.string.keyboard_active, new Object[]{getString(R.string.language_name)}));
        this.notificationManager = (NotificationManager) getApplicationContext().getSystemService("notification");

        // When this flag is set, reaching step 3 just finishes this screen in updateUi instead of
        // showing the customization prompt.
        this.isStickifyKeyboard = getIntent().getBooleanExtra("is_stickify_keyboard", false);

        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            // Any earlier setup reminder is removed as soon as the screen opens.
            notificationManager.cancel(this.notificationId);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                // A "url" extra opens the link through the o.d_2 builder; if no activity can
                // handle it, the in-app WebViewActivity shows it instead, and either way this
                // screen finishes.
                if (extras.containsKey("url")) {
                    o.d_2.a_2 customTabsBuilder = new o.d_2.a_2();
                    o.a_2.a_3 colorBuilder = new o.a_2.a_3();
                    colorBuilder.b(ContextCompat.getColor(this, R.color.custom_tab_title));
                    customTabsBuilder.b(colorBuilder.a());
                    customTabsBuilder.e(true);
                    o.d_2 intent = customTabsBuilder.a();
                    intent.a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        intent.a(this, Uri.parse(extras.getString("url")));
                    } catch (ActivityNotFoundException e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Intent newIntent = new Intent(getApplicationContext(), WebViewActivity.class);
                        newIntent.putExtra("url", extras.getString("url"));
                        newIntent.putExtra("title_text", getString(R.string.app_name));
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(newIntent);
                    }
                    finish();
                    return;
                } else if (extras.containsKey("url_browser")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(extras.getString("url_browser")));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    return;
                } else if (extras.containsKey("activity")) {
                    String activity = extras.getString("activity");
                    // Each hash match is confirmed with equals, so c ends as 0 for "about", 1 for
                    // "premium", 2 for "theme", and stays 65535 for anything else.
                    char c = 65535;
                    int hashCode = activity.hashCode();
                    if (hashCode != -318452137) {
                        if (hashCode != 92611469) {
                            if (hashCode != 110327241 || !activity.equals("theme")) {
                                c = 65535;
                            } else {
                                c = 2;
                            }
                        } else if (activity.equals("about")) {
                            c = 0;
                        }
                    } else if (activity.equals("premium")) {
                        c = 1;
                    }
                    if (c == 0) {
                        startActivity(new Intent(getApplicationContext(), AboutUs.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    } else if (c == 1) {
                        startActivity(new Intent(getApplicationContext(), PremiumfeaturesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    } else if (c != 2) {
                        startActivity(new Intent(getApplicationContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    } else {
                        startActivity(new Intent(getApplicationContext(), ThemeSelect.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        finish();
                    }
                    return;
                }
            } catch (Exception e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
                e2.printStackTrace();
            }
        }
        // A single button serves every step, and currentStep picks its action when clicked, so the
        // step must be current before the user can tap.
        this.currentTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = EvneFen.this.currentStep;
                if (i == 1) {
                    EvneFen.this.logEvent("enable_clicked", true);
                    // The consent screen is shown in place of settings only when no consent is
                    // recorded yet and remote config enables it; otherwise settings opens
                    // directly.
                    if(com.android.inputmethod.latin.settings.Settings.getInstance().getNewConsent().equals("consent_not_set")
                            && FirebaseRemoteConfig.getInstance().getBoolean("show_consent_dialog_new")) {
                        EvneFen.this.showConsentDialog();
                    }else{
                        EvneFen.this.openInputMethodSettings();
                    }
                } else if (i == 2) {
                    EvneFen.this.showInputMethodPicker();
                } else if (i == 3) {
                    EvneFen.this.openCustomization();
                }
            }
        });
        if (getResources().getBoolean(R.bool.is_indian_lang)) {
            findViewById(R.id.made_india_tag).setVisibility(View.VISIBLE);
        }
        // Counted as a plain event on every creation, including recreation.
        logEvent("config_landed", false);
        // The result is not needed on this screen.
        com.android.inputmethod.latin.settings.Settings.getInstance().checkIAP(result -> { });
    }

    public boolean isKeyboardEnabled() {
        // Scans the enabled input methods for one from this package; i stops at the first match
        // and reaches size only when none matches. For example, with three entries and ours at
        // index 1, the loop stops at 1, which is not 3, so the result is true.
        List<InputMethodInfo> enabledInputMethodList = this.inputMethodManager.getEnabledInputMethodList();
        int i = 0;
        while (i < enabledInputMethodList.size() && !enabledInputMethodList.get(i).getPackageName().equals(getApplicationContext().getPackageName())) {
            i++;
        }
        if (i != enabledInputMethodList.size()) {
            return true;
        }
        return false;
    }

    public boolean isKeyboardSelected() {
        return isDefaultInputMethod(getApplicationContext());
    }

    public void markSetupCompleted() {
        this.preferences.edit().putBoolean("setup_completed", true).apply();
    }

    public Boolean isSetupCompleted() {
        // Defaults to false when the flag has never been written to the "evnefen" preferences.
        return Boolean.valueOf(this.preferences.getBoolean("setup_completed", false));
    }

    private void advanceIfReady() {
        // At step 1, once the keyboard is enabled, the activity is brought back to the front so
        // the user returns from settings and onResume moves to step 2; at step 2, once it is the
        // default, setup is finished in place.
        int i = this.currentStep;
        if (i == 1) {
            if (isKeyboardEnabled()) {
                logEvent("enable_completed", true);
                restartSelf();
            }
        } else if (i == 2 && isKeyboardSelected()) {
            logEvent("choose_completed", true);
            setupCompleted();
        }
    }

    /**
     * Started from the poller while settings is in the foreground; the flags bring the existing
     * instance back to the top instead of stacking a new one.
     */
    private void restartSelf() {
        Intent intent = new Intent();
        intent.setClass(this, EvneFen.class);
        // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        intent.setFlags(536870912 | 67108864 | 2097152);
        startActivity(intent);
    }

    /**
     * The observer is removed because there is nothing left to wait for.
     */
    private void setupCompleted() {
        // The step is set before updateUi runs, so the step 3 layout, or the finish for the
        // stickify case, is what gets drawn.
        this.currentStep = 3;
        markSetupCompleted();
        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(this.notificationId);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EvneFen.this.updateUi();
            }
        });
        unregisterSettingsObserver();

    }

    private void registerSettingsObserver() {
        // Unregistering first keeps the observer from being registered twice across repeated
        // resumes.
        unregisterSettingsObserver();
        // The observer is used only at step 2; step 1 relies on the poller, and step 3 has nothing
        // to wait for.
        if (this.currentStep == 2) {
            // With descendants enabled, a change to any secure setting triggers advanceIfReady,
            // which rechecks the real state instead of reading the change itself.
            getContentResolver().registerContentObserver(Settings.Secure.CONTENT_URI, true, this.settingsObserver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a normal resume, a pending EnableToastActivity launch and any polling are dropped;
        // after the consent trip they are kept once, because onActivityResult runs before onResume
        // and may just have started them.
        if(!consentFlowStarted) {
            pollHandler.removeCallbacksAndMessages(null);
            imeSettingsPoller.cancelPollingImeSettings();
        }
        else consentFlowStarted = false;
        Log.d("EvneFen", "onResume");
        // The step is worked out from live system state on every resume, not from saved values, so
        // changes made in settings while away are picked up here.
        if (isDefaultInputMethod(getApplicationContext())) {
            this.currentStep = 3;
            markSetupCompleted();
            if(RemoteConfigManager.getInstance().shouldShowSplash()){
                showSplashScreen();
            }else {
                openCustomization();
            }
        } else {
            if (isKeyboardEnabled()) {
                this.currentStep = 2;
            } else {
                this.currentStep = 1;
                // The enable dialog appears only after the user has been to settings at least
                // once, still has the keyboard disabled, and has not closed the dialog before.
                if(returnedFromSettings&&!enableDialogShown){
                    showEnableDialog();
                }
            }
            updateUi();
        }

        NotificationManager notificationManager = this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(this.notificationId);
        }
        // Registration comes last, after currentStep has been set above, because
        // registerSettingsObserver checks the step.
        registerSettingsObserver();
    }

    private void updateUi() {
        // Visibility is reset to the step 1 and 2 layout first, so moving between steps leaves no
        // view from the step 3 layout showing.
        this.helperScreenshot.setVisibility(View.VISIBLE);
        this.activeAnimationLayout.setVisibility(View.INVISIBLE);
        this.stepProgressLayout.setVisibility(View.VISIBLE);
        this.typeInAppsLayout.setVisibility(View.INVISIBLE);
        int i = this.currentStep;
        if (i == 1) {
            this.currentTaskButtonText.setText(getString(R.string.enable_button_text, new Object[]{getString(R.string.keyboard_name)}));
            Glide.with(this).load(R.drawable.enable_ss).j().into(this.helperScreenshot);
            this.enableRound.setImageResource(R.drawable.round);
            this.chooseRound.setImageResource(R.drawable.round_gray);
            // stepOneText is made visible again here because step 2 hides it.
            this.stepOneText.setVisibility(View.VISIBLE);
            this.stepTwoText.setVisibility(View.VISIBLE);
            this.enableText.setText("Enable");
            this.enableText.setTextColor(getResources().getColor(R.color.black));
            this.chooseText.setTextColor(getResources().getColor(R.color.gray));
        } else if (i == 2) {
            this.currentTaskButtonText.setText(getString(R.string.choose_button_text, new Object[]{getString(R.string.keyboard_name)}));
            Glide.with(this).load(R.drawable.choose_ss).j().into(this.helperScreenshot);
            this.enableRound.setImageResource(R.drawable.ic_easy_config_check_green);
            this.chooseRound.setImageResource(R.drawable.round);
            this.stepOneText.setVisibility(View.GONE);
            this.enableText.setText("Enabled");
            this.enableText.setTextColor(getResources().getColor(R.color.gray));
            this.chooseText.setTextColor(getResources().getColor(R.color.black));
        } else if (i == 3) {
            // A caller that passed is_stickify_keyboard only needs setup done, so the screen
            // closes without showing the customize prompt.
            if (this.isStickifyKeyboard) {
                finish();
                return;
            }
            this.currentTaskButtonText.setText("Customize Keyboard");
            this.helperScreenshot.setVisibility(View.INVISIBLE);
            this.activeAnimationLayout.setVisibility(View.VISIBLE);
            this.helperAnimation.t();
            this.stepProgressLayout.setVisibility(View.INVISIBLE);
            this.typeInAppsLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.apps_list_image).j().into(this.typeInAppsImage);
        }
    }

    private void showSplashScreen() {
        mainView.setVisibility(View.GONE);
        splashView.setVisibility(View.VISIBLE);
        // After 5 seconds customization opens, unless the splash was already left or the activity
        // is finishing.
        splashHandler.postDelayed(() -> proceedFromSplash(), 5000L);
    }

    private void logEvent(String str, boolean important) {
        // Important events take a separate call, but every event is also logged once more with an
        // empty parameter bundle.
        if(important)
            StickerAnalytics.logImportantEvent(this,str);
        else
            StickerAnalytics.logEvent(this,str);
        StickerAnalytics.logEventWithParams(this,str,new Bundle());
    }

    private void proceedFromSplash() {
        // The check stops the delayed callback from opening customization a second time if the
        // splash is no longer visible or the activity is closing.
        if(splashView.isShown() && !isFinishing()) {
            splashHandler.removeCallbacksAndMessages(null); // Remove any remaining callbacks
            openCustomization();
        }
    }

    private void showSetupReminder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default").setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).u(R.drawable.notificaion_icon).h(ContextCompat.getColor(this, R.color.new_theme_blue)).k(getString(R.string.not_activated_notification_text, new Object[]{getString(R.string.keyboard_name)})).j("Tap to setup").f(true).s(1);
        // Tapping the reminder reopens this setup screen.
        builder.i(PendingIntent.getActivity(this, 0, new Intent(this, EvneFen.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        // On API 26 and above the notification needs a channel, created here with the same
        // "default" id given to the builder.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("default", "Setup reminder", 2);
            notificationChannel.setLockscreenVisibility(0);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
        this.notificationManager.notify(this.notificationId, builder.b());
    }

    private void showInputMethodPicker() {
        logEvent("choose_clicked", true);
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // If the system service could not be obtained, the user is told with a toast instead.
        if (inputMethodManager != null) {
            inputMethodManager.showInputMethodPicker();
        } else {
            Toast.makeText(getApplicationContext(), R.string.not_possible_im_picker, Toast.LENGTH_LONG).show();
        }
    }

    private void openCustomization() {
        logEvent("customize_clicked",false);
        // Callers that pass referring_screen 2 go to theme selection; all others go to
        // HomeActivity. Both paths finish this activity.
        if (getIntent().getIntExtra("referring_screen", -1) == 2) {
            startActivity(new Intent(this, ThemeSelect.class));
        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(268435456);
            startActivity(intent);
        }
        finish();
    }

    private void openInputMethodSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.INPUT_METHOD_SETTINGS");
        intent.addCategory("android.intent.category.DEFAULT");
        Bundle bundle = new Bundle();
        // The "package/class" name of this app's keyboard service is passed as the settings
        // fragment argument, both directly and inside a bundle.
        String str = getPackageName() + "/" + SoftKeyboard.class.getName();
        bundle.putString(":settings:fragment_args_key", str);
        intent.putExtra(":settings:fragment_args_key", str);
        intent.putExtra(":settings:show_fragment_args", bundle);
        startActivity(intent);
        // Polling begins as settings opens, so the poller can notice the keyboard being enabled
        // while this activity is in the background.
        this.imeSettingsPoller.startPollingImeSettings();
        this.settingsOpened = true;
        // Removing earlier posts first leaves only one EnableToastActivity launch pending, 250 ms
        // after settings opens.
        pollHandler.removeCallbacksAndMessages(null);
        pollHandler.postDelayed(() -> startActivity(new Intent(this, EnableToastActivity.class)), 250L);
    }

    public void openSecurityDetails() {
        String str = getString(R.string.security_url);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("referring_screen", 0);
        intent.putExtra("show_action_bar", true);
        intent.putExtra("go_back", true);
        intent.putExtra("title_text", getString(R.string.security_details));
        intent.putExtra("url", str);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The reminder is posted each time the screen leaves view before setup is done, unless the
        // phone login screen is what covered it.
        if (!isSetupCompleted() && !this.phoneLoginShown) {
            showSetupReminder();
        }
    }

    @Override
    protected void onDestroy() {
        // loadingDialog is created in initialize before any early finish, so it exists here even
        // when the activity closes during onCreate.
        loadingDialog.dismiss();
        imeSettingsPoller.cancelPollingImeSettings();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The observer is active only while this screen is in the foreground; onResume registers
        // it again.
        unregisterSettingsObserver();
        // Once setup is done, leaving the screen also closes it.
        if (this.currentStep == 3) {
            finish();
        }
        // Recorded so the next onResume knows the user came back from settings and can show the
        // enable dialog.
        if (this.settingsOpened) {
            this.returnedFromSettings = true;
        }
    }

    /**
     * Holds its owner through LeakGuardHandlerWrapper; if getOwnerInstance returns null, the
     * message is dropped and polling stops.
     */
    private static final class ImeSettingsPoller extends LeakGuardHandlerWrapper<EvneFen> {
        public ImeSettingsPoller(EvneFen owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message message) {
            EvneFen evneFen = getOwnerInstance();
            if (evneFen != null) {
                // Each poll checks whether the keyboard is enabled: if so, polling stops and
                // advanceIfReady takes over; if not, the next check is scheduled.
                if (message.what == 0) {
                    if (evneFen.isKeyboardEnabled()) {
                        evneFen.advanceIfReady();
                        return;
                    }
                    startPollingImeSettings();
                }
            }
        }

        public void startPollingImeSettings() {
            // Checks run every 200 ms until the keyboard is enabled or polling is cancelled in
            // onResume or onDestroy.
            sendMessageDelayed(obtainMessage(0), 200L);
        }

        public void cancelPollingImeSettings() {
            removeMessages(0);
        }
    }
}
