/*
 * Dialog button handler that only finishes the activity it was given; it ignores both the dialog
 * and the index of the button that was pressed.
 */
package app.cleardata;

import android.content.DialogInterface;

import com.ixtebex.shortcuts.cleardata.ClearDataActivity;

public final class ClearDataCancelListener implements DialogInterface.OnClickListener {
  public final ClearDataActivity activity;

  public ClearDataCancelListener(ClearDataActivity clearDataActivity) {
    this.activity = clearDataActivity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    int i2 = ClearDataActivity.REQUEST_CODE;
    this.activity.finish();
  }
}
