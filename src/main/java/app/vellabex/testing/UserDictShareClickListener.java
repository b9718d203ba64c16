/*
 * Starts a dictionary share on click unless a progress dialog is already showing, which blocks
 * repeated clicks. It shows a non-cancellable progress dialog stored on the activity. Then it
 * flushes the user history dictionary and queues a dictionary task with a share callback for that
 * activity.
 */
package app.vellabex.testing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import app.dictionary.DictionaryProvider;
import app.dictionary.history.DictionaryTask;
import app.dictionary.history.UserHistoryDictionary;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

public final class UserDictShareClickListener implements View.OnClickListener {
  public final UserDictViewerActivity activity;
  public final DictionaryProvider provider;

  public UserDictShareClickListener(UserDictViewerActivity activity, DictionaryProvider provider) {
    this.activity = activity;
    this.provider = provider;
  }

  @Override
  public final void onClick(View v) {
    UserDictViewerActivity activity = this.activity;
    Dialog dialog = activity.progressDialog;
    // A dialog that is missing or already dismissed allows a new share, while a visible one means
    // a share is still running.
    if (dialog == null || !dialog.isShowing()) {
      ProgressDialog progressDialog = new ProgressDialog(activity);
      progressDialog.setMessage("Preparing to share dictionary...");
      progressDialog.setCancelable(false);
      // The dialog is stored on the activity so the export step can dismiss it later.
      activity.progressDialog = progressDialog;
      progressDialog.show();
      UserHistoryDictionary userHistoryDictionary = provider.getUserHistoryDictionary();
      // If the provider has no history dictionary, nothing is queued.
      if (userHistoryDictionary != null) {
        UserDictShareCallbacks listener = new UserDictShareCallbacks(activity);
        userHistoryDictionary.flush();
        userHistoryDictionary.enqueue(new DictionaryTask(userHistoryDictionary, 0, listener));
      }
    }
  }
}
