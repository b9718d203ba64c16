package com.ixtebex.evnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.clusterdev.malayalamkeyboard.R;
import com.example.android.softkeyboard.SoftKeyboard;
import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.AppSettings;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The setup wizard: enable the keyboard, choose it, then on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DeshEvneFenTest {

  @Test
  public void startRecordsTheInstallAndSetsUpTheStores() {
    DeshEvneFen wizard = Robolectric.buildActivity(DeshEvneFen.class).setup().get();
    ShadowLooper.idleMainLooper();

    assertTrue(AppSettings.instance.prefs.getLong("first_open_timestamp_ms", 0L) > 0L);
    assertTrue(new java.io.File(wizard.getFilesDir(), "stickers").isDirectory());
  }

  @Test
  public void phoneLoginTakesTheNumberOnTheEditorAction() {
    config.RemoteConfig.defaults.put("force_show_phone_login", true);
    try {
      DeshEvneFen wizard = Robolectric.buildActivity(DeshEvneFen.class).setup().get();
      ShadowLooper.idleMainLooper();
      Intent login = shadowOf(wizard).getNextStartedActivityForResult().intent;
      assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());

      PhoneLoginActivity screen = Robolectric.buildActivity(PhoneLoginActivity.class, login).setup().get();
      EditText number = screen.findViewById(R.id.etPhoneNumber);
      number.setText("9876543210");
      number.onEditorAction(EditorInfo.IME_ACTION_DONE);
      assertTrue(screen.isFinishing());
      assertEquals("9876543210", AppSettings.instance.prefs.getString("phone_number", null));
    } finally {
      config.RemoteConfig.defaults.remove("force_show_phone_login");
    }
  }

  @Test
  public void movesOnWhenTheKeyboardIsEnabledThenChosen() {
    ActivityController<DeshEvneFen> controller = Robolectric.buildActivity(DeshEvneFen.class).setup();
    ShadowLooper.idleMainLooper();
    DeshEvneFen wizard = controller.get();

    wizard.findViewById(R.id.btnEnable).performClick();
    assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(wizard).getNextStartedActivity().getAction());

    // The user enables the keyboard in the system settings and comes back.
    String imeId = wizard.getPackageName() + "/" + SoftKeyboard.class.getName();
    InputMethodManager imm = (InputMethodManager) wizard.getSystemService(Context.INPUT_METHOD_SERVICE);
    shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
        new InputMethodInfo(wizard.getPackageName(), SoftKeyboard.class.getName(), "Keyboard", null)));
    controller.pause().resume();
    assertTrue(wizard.findViewById(R.id.btnChoose).isEnabled());
    // The enable step's numbered button now shows it done.
    assertTrue(((android.widget.Checkable) wizard.findViewById(R.id.btnEnable)).isChecked());

    wizard.findViewById(R.id.btnChoose).performClick();
    assertTrue(AppSettings.instance.prefs.getBoolean("keyboard_chosen", false));

    // The user picks it in the input-method picker.
    Settings.Secure.putString(wizard.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId);
    controller.pause().resume();
    Intent next = shadowOf(wizard).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(wizard.isSetupCompleted());
  }

  @Test
  public void noSetupScreenOpensOnceTheWizardIsGone() {
    ActivityController<DeshEvneFen> controller = Robolectric.buildActivity(DeshEvneFen.class).setup();
    ShadowLooper.idleMainLooper();
    DeshEvneFen wizard = controller.get();
    wizard.findViewById(R.id.btnEnable).performClick();
    shadowOf(wizard).getNextStartedActivity();
    controller.pause().stop().destroy();

    // The keyboard is enabled in the system settings after the wizard was closed.
    InputMethodManager imm = (InputMethodManager) wizard.getSystemService(Context.INPUT_METHOD_SERVICE);
    shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
        new InputMethodInfo(wizard.getPackageName(), SoftKeyboard.class.getName(), "Keyboard", null)));
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertNull(shadowOf(wizard).getNextStartedActivity());
  }

  @Test
  public void theEnableStepLooksUndoneWhenTheKeyboardIsDisabledAgain() {
    ActivityController<DeshEvneFen> controller = Robolectric.buildActivity(DeshEvneFen.class).setup();
    ShadowLooper.idleMainLooper();
    DeshEvneFen wizard = controller.get();
    InputMethodManager imm = (InputMethodManager) wizard.getSystemService(Context.INPUT_METHOD_SERVICE);
    shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
        new InputMethodInfo(wizard.getPackageName(), SoftKeyboard.class.getName(), "Keyboard", null)));
    controller.pause().resume();

    // The user turns the keyboard off again in the system settings.
    shadowOf(imm).setEnabledInputMethodInfoList(Collections.emptyList());
    controller.pause().resume();
    assertTrue(wizard.findViewById(R.id.btnEnable).isEnabled());
    assertFalse(((android.widget.Checkable) wizard.findViewById(R.id.btnEnable)).isChecked());
  }
}
