package settings;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/** A settings dialog's cancel button: closes the dialog and saves nothing. */
public final class DismissClickListener implements View.OnClickListener {
  public final DialogFragment dialog;

  public DismissClickListener(DialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
