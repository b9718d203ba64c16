/*
 * Handles two unrelated clicks, chosen by kind. Kind 0 writes the user history dictionary, using
 * the same progress-dialog guard as sharing and a UserDictCallbacks listener. Any other kind steps
 * an item holder back one position through a list, wrapping from the first item to the last, and
 * rebinds it.
 */
package app.vellabex.testing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import app.dictionary.DictionaryProvider;
import app.dictionary.history.DictionaryTask;
import app.dictionary.history.UserHistoryDictionary;
import app.ui.list.ItemHolder;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class UserDictWriteClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object payload;

  public UserDictWriteClickListener(Object target, int kind, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0:
        {
          UserDictViewerActivity activity = (UserDictViewerActivity) target;
          DictionaryProvider provider = (DictionaryProvider) payload;
          Dialog dialog = activity.progressDialog;
          // A visible progress dialog means a write or share is still running, so the click is
          // ignored.
          if (dialog == null || !dialog.isShowing()) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Writing dictionary...");
            progressDialog.setCancelable(false);
            activity.progressDialog = progressDialog;
            progressDialog.show();
            UserHistoryDictionary userHistoryDictionary = provider.getUserHistoryDictionary();
            if (userHistoryDictionary != null) {
              UserDictCallbacks listener = new UserDictCallbacks(activity);
              userHistoryDictionary.flush();
              userHistoryDictionary.enqueue(new DictionaryTask(userHistoryDictionary, 0, listener));
            }
          }
          break;
        }
      default:
        {
          ItemHolder holder = (ItemHolder) target;
          List list = (List) payload;
          // Moving back wraps around. For a 4-item list, position 0 becomes -1 and then the last
          // index, 3.
          int i = holder.position - 1;
          holder.position = i;
          if (i == -1) {
            // For an empty list the last index is -1, so the position stays at -1.
            holder.position = CollectionsKt.getLastIndex(list);
          }
          holder.bind(list);
          break;
        }
    }
  }
}
