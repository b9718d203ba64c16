package res;

import com.clusterdev.malayalamkeyboard.R;

/** String ids under the names the setup wizard uses. */
public final class Strings {
  public static final int appName = R.string.evnefen_app_name;
  public static final int exitSetupMessage = R.string.evnefen_exit_setup_message;
  public static final int enableKeyboardLabel = R.string.evnefen_enable_keyboard_label;
  public static final int enableKeyboardTitle = R.string.evnefen_enable_keyboard_title;
  public static final int chooseKeyboardLabel = R.string.evnefen_choose_keyboard_label;
  public static final int exitLabel = R.string.evnefen_exit_label;
  public static final int privacyPolicyUrl = R.string.evnefen_privacy_policy_url;
  public static final int privacyPolicyTitle = R.string.evnefen_privacy_policy_title;
  public static final int keyboardPickerError = R.string.evnefen_keyboard_picker_error;

  private Strings() {}
}
