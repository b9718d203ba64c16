/*
 * Closes the feedback activity when a dialog button it is registered on is clicked; the dialog and
 * the button index are ignored.
 */
package app.feedback2;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FinishClickListener implements DialogInterface.OnClickListener {
  public final FeedbackActivity activity;

  public FinishClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    int i = FeedbackActivity.classMarker;
    activity.finish();
  }
}
