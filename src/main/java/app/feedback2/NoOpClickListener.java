/*
 * A dialog click handler that takes no action, leaving any closing of the dialog to the dialog
 * itself.
 */
package app.feedback2;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = FeedbackActivity.classMarker;
  }
}
