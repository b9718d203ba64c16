/*
 * Dialog button handler that calls AccessibilityUtils.announce with empty text and then finishes
 * the activity it was given. The announce call always comes before finish(). It ignores both the
 * dialog and the button index.
 */
package app.cleardata;

import android.content.DialogInterface;

import utils.AccessibilityUtils;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

public final class ClearDataExitListener implements DialogInterface.OnClickListener {
  public final ClearDataActivity activity;

  public ClearDataExitListener(ClearDataActivity clearDataActivity) {
    this.activity = clearDataActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = ClearDataActivity.REQUEST_CODE;
    ClearDataActivity clearDataActivity = this.activity;
    AccessibilityUtils.announce(clearDataActivity, "");
    clearDataActivity.finish();
  }
}
