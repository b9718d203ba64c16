/*
 * Switches the testing field's input type and hint to match the checkbox state, so the field can
 * be tried with and without auto capitalisation. Each toggle replaces both values.
 */
package app.vellabex.testing;

import android.widget.CompoundButton;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class AutoCapsCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final UserDictViewerActivity activity;

  public AutoCapsCheckedListener(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Multi-line text input, with sentence capitalisation when checked
    int inputType = isChecked ? 147457 : 131073;
    UserDictViewerActivity activity = this.activity;
    activity.binding.testingField.setInputType(inputType);
    activity.binding.testingField.setHint(isChecked ? "Auto caps testing field" : "Testing field");
  }
}
