package app.dictionary.history;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import utils.RequestExecutor;

/**
 * The words the user committed with their counts (the preferences file the keyboard's
 * dictionary.DictionaryFacilitator keeps its history in). Tasks run in order on one thread.
 */
public final class UserHistoryDictionary {
  public final String name;
  private final SharedPreferences prefs;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public UserHistoryDictionary(Context context, String name) {
    this.name = name;
    this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  /** The file the dictionary of this name is stored in. */
  public static File getDictFile(Context context, String name) {
    return new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), name + ".xml");
  }

  /** Writes the counted words to the dictionary file; queued tasks run after the write. */
  public void flush() {
    executor.execute(() -> prefs.edit().commit());
  }

  public void enqueue(Runnable task) {
    executor.execute(task);
  }

  /** The words, most used first. */
  public List<String> getWords() {
    List<Map.Entry<String, ?>> entries = new ArrayList<>(prefs.getAll().entrySet());
    entries.sort((a, b) -> count(b.getValue()) - count(a.getValue()));
    List<String> words = new ArrayList<>();
    for (Map.Entry<String, ?> entry : entries) {
      words.add(entry.getKey());
    }
    return words;
  }

  /** Counts the words on the dictionary's thread and hands the size to the callback on the main thread. */
  public void size(Function1<Object, ?> callback) {
    executor.execute(() -> {
      int size = prefs.getAll().size();
      RequestExecutor.mainHandler.post(() -> callback.invoke(size));
    });
  }

  private static int count(Object value) {
    return value instanceof Integer ? (Integer) value : 0;
  }
}
