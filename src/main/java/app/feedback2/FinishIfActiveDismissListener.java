/*
 * On dialog dismissal, finishes the feedback activity unless isFinishing() already reports true,
 * so a dismissal that follows an earlier finish() does not finish it again.
 */
package app.feedback2;

import android.content.DialogInterface;

import com.ixtebex.feedback.FeedbackActivity;

public final class FinishIfActiveDismissListener implements DialogInterface.OnDismissListener {
  public final FeedbackActivity activity;

  public FinishIfActiveDismissListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss(DialogInterface it) {
    int i = FeedbackActivity.classMarker;
    if (!activity.isFinishing()) {
      activity.finish();
    }
  }
}
