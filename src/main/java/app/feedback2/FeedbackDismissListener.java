/*
 * Finishes the feedback activity whenever the dialog it is registered on is dismissed, whatever
 * caused the dismissal.
 */
package app.feedback2;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
  public final FeedbackActivity activity;

  public FeedbackDismissListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    int i = FeedbackActivity.classMarker;
    activity.finish();
  }
}
