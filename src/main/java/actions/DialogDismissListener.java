/*
 * Dismiss listener that forwards each dismissal of its dialog to the service holder's
 * onDialogDismissed.
 */
package actions;

import android.content.DialogInterface;

import app.setup.ServiceHolder;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
  public final ServiceHolder owner;

  public DialogDismissListener(ServiceHolder serviceHolder) {
    this.owner = serviceHolder;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    this.owner.onDialogDismissed();
  }
}
