/*
 * Click handler that only dismisses the long-press duration dialog; it changes no setting and
 * touches no view.
 */
package app.settings2;

import android.view.View;

import com.ixtebex.settings.ui.LongPressDurationDialog;

public final class LongPressResetClickListener implements View.OnClickListener {
  public final LongPressDurationDialog dialog;

  public LongPressResetClickListener(LongPressDurationDialog longPressDurationDialog) {
    this.dialog = longPressDurationDialog;
  }

  @Override
  public final void onClick(View view) {
    // Closes the dialog and does nothing else.
    this.dialog.dismiss();
  }
}
