package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/** Holds the app cache preference files. */
public final class AppCachePrefs {
  public final SharedPreferences nonLaunchablePrefs;
  public final SharedPreferences localCachePrefs;
  public final SharedPreferences launchablePrefs;

  /**
   * Mode 0 is Context.MODE_PRIVATE. The three files are opened once here and kept.
   */
  public AppCachePrefs(Context context) {
    SharedPreferences prefs = context.getSharedPreferences("launchable_apps", 0);
    this.launchablePrefs = prefs;
    prefs = context.getSharedPreferences("non_launchable_apps", 0);
    this.nonLaunchablePrefs = prefs;
    prefs = context.getSharedPreferences("prefs_local_app_cache_common", 0);
    this.localCachePrefs = prefs;
  }

  /**
   * Writes the changed entries to the launchable apps file and removes each removed key together
   * with its "@"-suffixed key, in a single apply.
   *
   * @param changed keys and values to store
   * @param removedCodes keys to remove
   */
  public final void applyChanges(
      Map<String, String> changed, Set<String> removedCodes) {
    changed.getClass();
    removedCodes.getClass();
    // When there is nothing to change or remove, no editor is opened and nothing is applied.
    if (changed.isEmpty() && removedCodes.isEmpty()) {
      return;
    }

    SharedPreferences.Editor editor = this.launchablePrefs.edit();
    for (Map.Entry<String, String> entry : changed.entrySet()) {
      editor.putString(entry.getKey(), entry.getValue());
    }

    // Removals come after the puts in the same editor, so a key that is in both changed and
    // removedCodes ends up removed.
    for (String code : removedCodes) {
      editor.remove(code).remove(code + "@");
    }

    // apply updates the in-memory preferences at once and writes to disk asynchronously.
    editor.apply();
  }


}
