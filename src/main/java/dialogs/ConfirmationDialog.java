package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A yes/no dialog that asks before a setting changes: title, message and the two buttons. */
public final class ConfirmationDialog {
  public final AlertDialog dialog;

  private ConfirmationDialog(AlertDialog dialog) {
    this.dialog = dialog;
  }

  public static ConfirmationDialog create(Context context) {
    return new ConfirmationDialog(new AlertDialog.Builder(context).create());
  }

  public void setMessage(CharSequence message) {
    dialog.setMessage(message);
  }

  /** which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
  public void setButton(CharSequence text, int which, DialogInterface.OnClickListener listener) {
    dialog.setButton(which, text, listener);
  }

  public void show() {
    dialog.show();
  }
}
