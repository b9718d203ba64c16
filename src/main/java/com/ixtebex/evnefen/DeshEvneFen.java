/*
 * Guides the user through enabling and then selecting this app's keyboard, showing one SetupStep
 * at a time (ENABLE, CHOOSE, CUSTOMIZE) in a StepView. Each onResume runs resolveStep, which reads
 * the current input-method state and picks the step, or jumps to the home screen once the keyboard
 * is already selected. In ENABLE, a 200 ms poll started when system settings open detects
 * enablement and restarts this activity. In CHOOSE, a content observer on secure settings detects
 * selection and calls completeSetup. Launch extras can instead redirect to a URL or another screen
 * before any setup state is built, and the step view exists only after PhoneLoginHelper invokes
 * initialize.
 */
package com.ixtebex.evnefen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import analytics.Analytics;

import checks.SetupChecks;

import com.ixtebex.about.AboutUs;
import com.ixtebex.common.ui.ActivityToast;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;
import com.ixtebex.evnefen.privacy.PrivacyDialogActivity;
import com.ixtebex.evnefen.utils.ConfigHelper;
import com.ixtebex.evnefen.utils.EvneFenTracker;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.IxteBexApplication;
import com.ixtebex.settings.AppSettings;
import com.ixtebex.billing.BillingManager;
import app.billing.ui.PurchaseSource;

import app.module.AppModule;

import bootstrap.Bootstrap;

import initialization.Initializer;

import state.AppState;

import sync.Sync;

import databinding.EasyConfigBinding;

import dialogs.DialogBuilder;

import dynamicevent.AnalyticsEvent;

import config.RemoteConfig;

import handlers.WeakHandler;

import ime.ImeUtils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import launch.PhoneLoginHelper;

import logging.Logger;

import metrics.EventTracker;

import res.Colors;
import res.Strings;

import app.setup.SetupStep;

import tracking.EventLogger;
import tracking.RemoteFlags;

import views.ViewUtils;

public class DeshEvneFen extends AppCompatActivity implements StepView.Listener {
  // Polls until the keyboard has been enabled in the system settings.
  private static final class ConfigHandler extends WeakHandler<DeshEvneFen> {

    /**
     * Static entry points used by the activity so the poll can be started and stopped without
     * touching the handler's private methods.
     */
    static void cancelCheck(ConfigHandler handler) {
      handler.removePendingCheck();
    }

    static void scheduleCheck(ConfigHandler handler) {
      handler.postDelayedCheck();
    }

    private ConfigHandler(DeshEvneFen owner) {
      super(owner);
    }

    private void removePendingCheck() {
      removeMessages(0);
    }

    private void postDelayedCheck() {
      // Message 0 is the only one this handler uses; each tick reposts itself, so the poll runs
      // every 200 ms until the keyboard is enabled or the message is removed.
      sendMessageDelayed(obtainMessage(0), 200L);
    }

    @Override
    public void handleMessage(Message msg) {
      DeshEvneFen configActivity = getOwner();
      // The owner can be gone, in which case the message is dropped and polling ends because
      // nothing is reposted.
      if (configActivity == null) return;
      if (msg.what != 0) return;

      // Once enabled, polling stops and checkStepCompletion decides what follows; otherwise
      // another check is queued.
      if (ImeUtils.isEnabled(getOwner())) {
        refreshStep(configActivity);
      } else {
        postDelayedCheck();
      }
    }
  }

  private final Handler handler = new Handler();
  private final ConfigHelper configHelper = new ConfigHelper();
  private EvneFenTracker tracker;
  private EasyConfigBinding binding;
  private StepView stepView;
  private SharedPreferences prefs;
  private ConfigHandler pollHandler;
  private InputMethodManager inputMethodManager;

  private SetupStep step;
  /**
   * Set by applyInsets from the window-insets listener; it is null until the first insets arrive.
   */
  public Rect insets;
  private PhoneLoginHelper phoneLoginHelper;
  /**
   * Set while the consent dialog is open so the next resolveStep skips cancelling the poll once
   * and clears the flag.
   */
  private boolean awaitingConsent;
  /**
   * True while the phone-login screen started with request code 100 is pending; onStop then keeps
   * configHelper attached.
   */
  private boolean awaitingPhoneLogin;
  private boolean enableSettingsOpened = false;
  private boolean returnedFromSettings = false;
  private boolean loginSkipped = false;

  private boolean isImeSelected() {
    Context context = getApplicationContext();
    return ImeUtils.isSelected(context);
  }

  private String loadHeaderText() {
    return getString(Strings.exitSetupMessage, getString(Strings.appName));
  }

  /**
   * The positive button label of the exit dialog follows the step, so "enable" is offered in
   * ENABLE and "choose" in every other step.
   */
  private String loadPrimaryLabel() {
    if (step == SetupStep.ENABLE) {
      return getString(Strings.enableKeyboardLabel);
    }
    return getString(Strings.chooseKeyboardLabel);
  }

  private String loadSecondaryLabel() {
    if (step == SetupStep.ENABLE) {
      return getString(Strings.enableKeyboardTitle);
    }
    return getString(Strings.chooseKeyboardLabel);
  }

  /**
   * Returns true only when the activity has already redirected and called finish, so onCreate must
   * stop. Keys are tried in order: "url", then "url_browser", then "activity". Any exception,
   * including a null "activity" value reaching the switch, is logged and yields false.
   */
  private boolean handleLaunchExtras() {
    Intent intent = getIntent();
    BaseBundle extras = intent.getExtras();
    if (extras == null) {
      return false;
    }
    try {
      if (extras.containsKey("url")) {
        Intent i;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabColorSchemeParams.Builder schemeBuilder = new CustomTabColorSchemeParams.Builder();
        schemeBuilder.setToolbarColor(ContextCompat.getColor(this, Colors.customTabToolbar));
        builder.setDefaultColorSchemeParams(schemeBuilder.build());
        builder.setShowTitle(true);

        CustomTabsIntent customTabsIntent = builder.build();
        Intent i1 = customTabsIntent.intent;
        // The tab intent gets FLAG_ACTIVITY_NEW_TASK like the other redirects, because this
        // activity finishes right after launching it.
        i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
          customTabsIntent.launchUrl(this, Uri.parse(extras.getString("url")));
        } catch (ActivityNotFoundException e) {
          AppModule.getFirebaseCrashlytics().logException(e);
          i = new Intent(getApplicationContext(), WebViewActivity.class);
          i.putExtra("url", extras.getString("url"));
          i.putExtra("title_text", getString(Strings.appName));
          i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(i);
        }
        finish();
        return true;
      } else if (extras.containsKey("url_browser")) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(extras.getString("url_browser")));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
        return true;
      } else if (extras.containsKey("activity")) {
        Intent i;
        // Unknown values fall through to the default case and open the home screen, so any
        // non-null value redirects somewhere.
        switch (extras.getString("activity")) {
          case "about":
            i = new Intent(getApplicationContext(), AboutUs.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            break;
          case "theme":
            i = new Intent(getApplicationContext(), HomeActivity.class).putExtra("referring_screen", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            break;
          case "premium":
            i = new Intent(getApplicationContext(), PremiumfeaturesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            break;
          default:
            i = new Intent(getApplicationContext(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
            break;
        }
        return true;
      }
    } catch (Exception e) {
      AppModule.getFirebaseCrashlytics().logException(e);
      e.printStackTrace();
    }
    return false;
  }

  /**
   * onChange is delivered through the main-thread handler, so checkStepCompletion runs on the UI
   * thread alongside the lifecycle callbacks.
   */
  private final ContentObserver settingsObserver =
      new ContentObserver(handler) {
        @Override
        public boolean deliverSelfNotifications() {
          return false;
        }

        @Override
        public void onChange(boolean selfChange) {
          refreshStep(DeshEvneFen.this);
        }
      };

  private boolean isAlive() {
    return !isFinishing() && !isDestroyed();
  }

  /**
   * Receives the insets from the listener set at the end of onCreate; the toast is shifted clear
   * of the top and bottom bars and the content is padded on all four sides.
   */
  private void applyInsets(int left, int top, int right, int bottom) {
    insets = new Rect(left, top, right, bottom);
    // The step view is created later, in initialize, so early insets are only stored and used for
    // the toast and content.
    if (null != stepView) {
      stepView.setInsets(insets);
    }
    ViewUtils.setTopOffset(binding.toast, insets.top);
    ViewUtils.setBottomOffset(binding.toast, insets.bottom);
    binding.contentView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
  }

  private void refreshUnlessFulfilled() {
    // After setup is marked complete, the step view is refreshed only when SetupChecks does not
    // already consider the setup fulfilled.
    if (SetupChecks.isFulfilled(this)) return;
    notifyStepShown();
  }

  private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
    @Override
    public void handleOnBackPressed() {
      // In CUSTOMIZE, back closes the whole task; in ENABLE or CHOOSE a dialog offers either to
      // continue the current step or to exit.
      if(getStep(DeshEvneFen.this) == SetupStep.CUSTOMIZE) {
        finishAffinity();
      } else {
        DialogBuilder.create(DeshEvneFen.this)
                .setTitle(loadSecondaryLabel())
                .setMessage(loadHeaderText())
                .setPositiveButton(loadPrimaryLabel(), this::continueStep)
                .setNegativeButton(Strings.exitLabel, this::closeActivity)
                .show();
      }
    }

    private void continueStep() {
      if (getStep(DeshEvneFen.this) == SetupStep.ENABLE) {
        onEnableRequested();
      } else if (getStep(DeshEvneFen.this) == SetupStep.CHOOSE) {
        onChooseRequested();
      }
    }

    private void closeActivity() {
      finish();
    }
  };


  private void openHomeScreen() {
    // The incoming referring_screen (default 0) and initial_action (default -1) are passed on to
    // HomeActivity unchanged.
    int referringScreen = getIntent().getIntExtra("referring_screen", 0);
    Intent homeIntent = new Intent(this, HomeActivity.class);
    homeIntent.putExtra("referring_screen", referringScreen);

    int initialAction = getIntent().getIntExtra("initial_action", -1);
    homeIntent.putExtra("initial_action", initialAction);

    startActivity(homeIntent);
    finish();
  }

  /**
   * Static accessors let the nested handler and callbacks reach private state through the outer
   * instance.
   */
  private static SetupStep getStep(DeshEvneFen evneFen) {
    return evneFen.step;
  }

  private void markSetupCompleted() {
    prefs.edit().putBoolean("setup_completed", true).apply();
  }

  private static void refreshStep(DeshEvneFen evneFen) {
    evneFen.checkStepCompletion();
  }

  public ActivityToast getToast() {
    return binding.toast;
  }

  @Override
  public EvneFenTracker getTracker() {
    return tracker;
  }

  /**
   * Reads the flag written by markSetupCompleted; it stays false until resolveStep or
   * completeSetup sets it.
   */
  public Boolean isSetupCompleted() {
    return prefs.getBoolean("setup_completed", false);
  }

  @Override
  public void onLoginSkipped() {
    loginSkipped = true;
  }

  void onPrepare() {
  }

  @Override
  public void onEnableRequested() {
    // The button can stay visible after the step changes, so a click outside ENABLE does nothing.
    if (step != SetupStep.ENABLE) return;
    openInputMethodSettings();
  }

  private void openInputMethodSettings() {
    Analytics.track(AnalyticsEvent.ENABLE_CLICKED);
    Analytics.trackWithParams(AnalyticsEvent.ENABLE_STEP_CLICKED);
    // When consent has not been given yet and the remote flag is on, the consent dialog is shown
    // instead, and neither settings nor the poll is started.
    if (AppSettings.instance.getConsentState().equals("consent_not_set")
            && RemoteConfig.getBoolean("show_consent_dialog_new")) {
      showConsentDialog();
      return;
    }
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    Bundle args = new Bundle();
    // The keyboard's component id in package/class form is passed both as a top-level extra and
    // inside the args bundle under the settings fragment-args keys.
    String keyboardId = getPackageName() + "/" + SoftKeyboard.class.getName();
    args.putString(":settings:fragment_args_key", keyboardId);
    intent.putExtra(":settings:fragment_args_key", keyboardId);
    intent.putExtra(":settings:show_fragment_args", args);
    Map<String, Object> map = new HashMap<>();
    map.put("enable_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    EventLogger.log(this, "eccs_enable_step_clicked", map);
    EventTracker.track(this, AnalyticsEvent.ENABLE_CLICKED);
    startActivity(intent);
    // The poll starts after settings are launched, and enableSettingsOpened lets the next onPause
    // record that the user went to settings.
    ConfigHandler.scheduleCheck(pollHandler);
    enableSettingsOpened = true;
  }

  @Override
  public void onPrivacyPromptClicked() {
    Analytics.record(AnalyticsEvent.ENABLE_PRIVACY_PROMPT_CLICKED);
    onEnableRequested();
  }

  @Override
  public void openPrivacyPolicy() {
    String url = getString(Strings.privacyPolicyUrl);
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("title_text", getString(Strings.privacyPolicyTitle));
    intent.putExtra("url", url);
    startActivity(intent);
  }

  private void completeSetup() {
    // The step is set before the refresh so refreshUnlessFulfilled shows CUSTOMIZE.
    step = SetupStep.CUSTOMIZE;
    markSetupCompleted();
    // The observer is dropped here because selection, the last thing it watches for, has just been
    // detected.
    configHelper.reset();
    unregisterSettingsObserver();
    // runOnUiThread keeps the view refresh on the main thread whichever thread reached this point.
    runOnUiThread(this::refreshUnlessFulfilled);
  }

  public void onStepViewed() {
    notifyStepShown();
  }

  /**
   * Called from the poll and from the settings observer. ENABLE success restarts this activity so
   * onResume moves on to CHOOSE; CHOOSE success finishes setup; CUSTOMIZE needs nothing more.
   */
  private void checkStepCompletion() {
    switch (step) {
      case ENABLE:
        if (ImeUtils.isEnabled(this)) {
          Analytics.record(AnalyticsEvent.ENABLE_COMPLETED);
          Map<String, Object> map = new HashMap<>();
          map.put("enable_step_completed_ts", new Timestamp(System.currentTimeMillis()));
          EventLogger.log(this, "eccs_enable_step_completed", map);
          openEvneFen();
        }
        break;
      case CHOOSE:
        if (isImeSelected()) {
          Analytics.track(AnalyticsEvent.CHOOSE_COMPLETED);
          // The flag is written true in onResume and false in onPause, so it records whether this
          // screen was in front when the selection was seen.
          boolean evneFenInForeground = RemoteFlags.getInstance().getBoolean("eccs_is_easy_config_in_foreground");
          Analytics.trackWithParams(AnalyticsEvent.CHOOSE_STEP_COMPLETED, "from", evneFenInForeground ? "easy_config" : "other");
          if (evneFenInForeground) {
            Analytics.track(AnalyticsEvent.CHOOSE_STEP_COMPLETED_FROM_EASY_CONFIG);
          }
          Map<String, Object> map = new HashMap<>();
          map.put("setup_completed_ts", new Timestamp(System.currentTimeMillis()));
          map.put("setup_completed_from_easy_config", evneFenInForeground);
          EventLogger.log(this, "eccs_setup_completed", map);
          EventTracker.track(this, AnalyticsEvent.CHOOSE_COMPLETED);
          completeSetup();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Runs on every resume and rebuilds the step from live keyboard state, rather than from the
   * previous step, so changes made elsewhere are picked up.
   */
  private void resolveStep() {
    if (awaitingConsent) {
      awaitingConsent = false;
    } else {
      ConfigHandler.cancelCheck(pollHandler);
    }
    configHelper.reset();
    unregisterSettingsObserver();
    // Selected implies set up: the flag is written and the home screen replaces this one, so
    // nothing below runs.
    if (isImeSelected()) {
      step = SetupStep.CUSTOMIZE;
      markSetupCompleted();
      openHomeScreen();
      return;
    } else if (ImeUtils.isEnabled(this)) {
      step = SetupStep.CHOOSE;
      observeSettings();
    } else {
      step = SetupStep.ENABLE;
      // Returning from settings still in ENABLE lets the step view resume its enable prompt,
      // unless the user skipped login.
      if(returnedFromSettings && !loginSkipped) {
        stepView.resumeEnableStep();
      }
    }
    notifyStepShown();
    // Example: enabled but not selected gives CHOOSE, which is logged with that step's getStepInt
    // value.
    Analytics.trackWithParams(AnalyticsEvent.CONFIG_PAGE, "step", "" + step.getStepInt());
  }

  private void observeSettings() {
    getContentResolver()
        .registerContentObserver(Settings.Secure.CONTENT_URI, true, settingsObserver);
  }

  private void openEvneFen() {
    Intent intent = new Intent(this, DeshEvneFen.class);
    // SINGLE_TOP with CLEAR_TOP brings the existing instance forward, which then gets onNewIntent
    // and onResume instead of a fresh copy being stacked.
    intent.setFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    startActivity(intent);
  }

  private void initialize() {
    Bootstrap.init(getApplicationContext());
    AppState.refresh();
    Initializer.init(getApplicationContext());
    // Initialization can run after the activity has started closing; the back callback, phone
    // login and step view are then skipped.
    if (!isAlive()) return;

    getOnBackPressedDispatcher().addCallback(this, backCallback);

    if (PhoneLoginActivity.Availability.isAvailable()) {
      startActivityForResult(new Intent(this, PhoneLoginActivity.class), 100);
      awaitingPhoneLogin = true;
    }

    Analytics.record(AnalyticsEvent.CONFIG_LANDED);

    // This is the only place stepView is assigned, so notifyStepShown and the focus and insets
    // handlers do nothing before this point.
    stepView = StepView.create(this);
    stepView.attach(binding.stepContainer);
    notifyStepShown();

    Sync.get(this).start();
  }

  private void showConsentDialog() {
    awaitingConsent = true;
    Intent intent = new Intent(this, PrivacyDialogActivity.class);
    intent.putExtra("extra_from", "new_consent");
    // The step view gets to adjust the consent intent before it starts; request code 0 is
    // otherwise unused in onActivityResult.
    stepView.prepare(intent);
    startActivityForResult(intent, 0);
  }

  private void unregisterSettingsObserver() {
    try {
      // Failures are logged and swallowed, so pause, resolve and completion paths can all call
      // this without tracking whether the observer is registered.
      getContentResolver().unregisterContentObserver(settingsObserver);
    } catch (Exception e) {
      AppModule.getFirebaseCrashlytics().logException(e);
    }
  }

  private void notifyStepShown() {
    SetupStep currentStep = step;
    // The step is null until the first resolveStep and the view is null until initialize, and
    // either case skips the call.
    if (currentStep == null || stepView == null) {
      return;
    }
    stepView.showStep(currentStep);
    if (step == SetupStep.ENABLE) {
      Map<String, Object> map = new HashMap<>();
      map.put("enable_step_shown_ts", new Timestamp(System.currentTimeMillis()));
      EventLogger.log(this, "eccs_enable_step_shown_logged", map);
      return;
    }
    if (step == SetupStep.CHOOSE) {
      Map<String, Object> map = new HashMap<>();
      map.put("choose_step_shown_ts", new Timestamp(System.currentTimeMillis()));
      EventLogger.log(this, "eccs_choose_step_shown_logged", map);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if(requestCode == 100) {
      awaitingPhoneLogin = false;
    }

    // Result code 4 from any request re-enters the enable flow, which does nothing unless the step
    // is ENABLE.
    if(resultCode == 4) {
      onEnableRequested();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Application and window setup run before super.onCreate so they apply before the activity's
    // first layout.
    IxteBexApplication.init(this);
    ImeUtils.configureWindow(this, true, true);
    super.onCreate(savedInstanceState);
    binding = EasyConfigBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // On a redirect the activity finishes here, leaving tracker, prefs, handlers and helpers null,
    // which is why onDestroy checks for null.
    if (handleLaunchExtras()) return;

    Context context = this.getApplicationContext();

    inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    tracker = new EvneFenTracker(this);

    phoneLoginHelper =
        new PhoneLoginHelper(
            this,
            binding.stepContainer,
            binding.contentView,
            this::initialize);
    configHelper.attach(this);
    prefs = getSharedPreferences("evnefen", MODE_PRIVATE);
    pollHandler = new ConfigHandler(this);
    BillingManager.refresh(PurchaseSource.BACKGROUND);
    onPrepare();

    ImeUtils.setInsetsListener(binding.getRoot(), this::applyInsets);
  }

  @Override
  protected void onDestroy() {
    if (phoneLoginHelper != null) {
      phoneLoginHelper.release();
    }
    phoneLoginHelper = null;
    // Cancelling the pending poll message stops it from firing against a destroyed activity.
    if (pollHandler != null) {
      ConfigHandler.cancelCheck(pollHandler);
    }
    pollHandler = null;
    super.onDestroy();
    if (tracker != null) {
      tracker.release();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // Replacing the stored intent makes later getIntent reads, such as in openHomeScreen, see
      // the newest extras.
      setIntent(intent);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    RemoteFlags.getInstance().putBoolean("eccs_is_easy_config_in_foreground", false);
    // The observer is re-registered only by resolveStep in CHOOSE, so it is active just while this
    // screen is resumed.
    unregisterSettingsObserver();
    if (enableSettingsOpened) {
      // returnedFromSettings is true only if settings were opened since the last pause, and
      // resolveStep reads it on the next resume.
      returnedFromSettings = true;
      tracker.trackEvent(EvneFenTracker.Event.ENABLE_SETTINGS_OPENED);
    } else {
      returnedFromSettings = false;
    }
    enableSettingsOpened = false;
    tracker.stop();
    EventTracker.logEvent(this, "evnefen_paused");
    phoneLoginHelper.pause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    RemoteFlags.getInstance().putBoolean("eccs_is_easy_config_in_foreground", true);

    Logger.debug("onResume");

    // Remove all pending callbacks and messages
    handler.removeCallbacksAndMessages(null);

    tracker.start();
    resolveStep();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The config helper is kept while setup is incomplete only if the phone-login screen is still
    // pending; otherwise it is released.
    if (!isSetupCompleted() && !awaitingPhoneLogin) {
      configHelper.release(this);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (stepView == null) return;
    stepView.onWindowFocus(hasFocus);
  }

  @Override
  public void onChooseRequested() {
    // A click outside CHOOSE is ignored; completion is detected by the settings observer, not
    // here.
    if (step != SetupStep.CHOOSE) {
      return;
    }

    Analytics.track(AnalyticsEvent.CHOOSE_CLICKED);
    // The keyboard in use before the switch and its subtype are recorded with the click.
    String previousKeyboard = ImeUtils.getPreviousKeyboard(this);
    Analytics.trackWithParams(
        AnalyticsEvent.CHOOSE_STEP_CLICKED,
        "previous_keyboard",
        previousKeyboard,
        "previous_keyboard_subtype",
        ImeUtils.getPreviousSubtype(this, previousKeyboard));

    AppSettings.instance.setKeyboardChosen(true);

    Map<String, Object> map = new HashMap<>();
    map.put("choose_keyboard_clicked_ts", new Timestamp(System.currentTimeMillis()));
    EventLogger.log(this, "eccs_choose_step_clicked", map);
    EventTracker.track(this, AnalyticsEvent.CHOOSE_CLICKED);

    showInputMethodPicker();
  }

  public void showInputMethodPicker() {
    tracker.trackEvent(EvneFenTracker.Event.CHOOSE_STEP_CLICKED);
    // The manager comes from the application context in onCreate; if it is missing, an error toast
    // replaces the picker.
    if (null != inputMethodManager) {
      inputMethodManager.showInputMethodPicker();
    } else {
      Toast.makeText(getApplicationContext(), Strings.keyboardPickerError, Toast.LENGTH_LONG).show();
    }
  }
}
