/*
 * Finds the current language's user history dictionary on disk and shares it. A single file is
 * shared right away and the progress dialog is dismissed. A directory is first zipped into a
 * temporary cache file by a coroutine on the IO dispatcher, tied to the activity's lifecycle
 * scope, and this method returns without touching the dialog.
 */
package app.vellabex.testing;

import android.app.Dialog;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.dictionary.DictionaryNames;
import app.dictionary.history.UserHistoryDictionary;
import app.language.LanguageConfig;

import com.ixtebex.vellabex.testing.UserDictViewerActivity;

import java.io.File;

public final class UserDictExportRunnable implements Runnable {
  public final UserDictViewerActivity activity;

  public UserDictExportRunnable(UserDictViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    try {
      UserDictViewerActivity activity = this.activity;
      File file = UserHistoryDictionary.getDictFile(activity.getApplicationContext(),
          DictionaryNames.forLanguage(LanguageConfig.current));
      if (file.isDirectory()) {
        // Directories are zipped in the background before sharing
        File zipFile = File.createTempFile("user_dict", ".zip", activity.getCacheDir());
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new UserDictViewerActivity.ZipDictionaryTask(zipFile, file, activity, null));
        // Returning here hands sharing over to the zip task, so the direct share and dialog
        // dismissal below are skipped.
        return;
      }
      activity.shareFile(file);
      Dialog dialog = activity.progressDialog;
      if (dialog != null) {
        dialog.dismiss();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Type erasure turns the cast into a no-op, so any Throwable, including checked ones, leaves
   * Runnable.run unwrapped. The method never returns normally, and its RuntimeException return
   * type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
