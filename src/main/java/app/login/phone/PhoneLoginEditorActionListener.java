/*
 * Submits the phone number on any editor action, whatever the action id or key event, and returns
 * true so the event counts as handled.
 */
package app.login.phone;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ixtebex.evnefen.phonelogin.PhoneLoginActivity;

public final class PhoneLoginEditorActionListener implements TextView.OnEditorActionListener {
  public final PhoneLoginActivity activity;

  public PhoneLoginEditorActionListener(PhoneLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    activity.submitPhoneNumber();
    return true;
  }
}
