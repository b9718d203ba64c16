package wordlog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import words.PickedSuggestion;
import words.SuggestedWords;

/**
 * Keeps a log of the native words the user commits: one JSON line each, held in memory and
 * appended to a file in the app's storage on flush (when the service stops), or once
 * FLUSH_SIZE lines are waiting. The key inputs that made the word are logged only when asked.
 */
public final class WordCommitLogger {
    static final int FLUSH_SIZE = 50;
    private static final String TAG = "WordCommitLogger";
    private final File file;
    private final List<String> pending = new ArrayList<>();

    public WordCommitLogger(Context context) {
        this.file = new File(context.getFilesDir(), "word_commits.jsonl");
    }

    /**
     * online is 1 for a word from the online transliteration, else 0; snapshot is the composer's
     * state and events its key inputs.
     */
    public void onNativeWordCommitted(SuggestedWords.SuggestedWordInfo info, PickedSuggestion picked, String typedWord,
            int online, boolean same, boolean isAuto, Object snapshot, List<?> events, boolean includeEvents) {
        try {
            JSONObject line = new JSONObject();
            line.put("typed", typedWord);
            line.put("word", picked.getWord());
            line.put("position", picked.position);
            line.put("source", picked.getNativeSource());
            line.put("online", online == 1);
            line.put("same", same);
            line.put("auto", isAuto);
            line.put("time", System.currentTimeMillis());
            if (includeEvents) {
                line.put("composer", String.valueOf(snapshot));
                JSONArray inputs = new JSONArray();
                for (Object event : events) {
                    inputs.put(String.valueOf(event));
                }
                line.put("events", inputs);
            }
            pending.add(line.toString());
        } catch (JSONException e) {
            Log.w(TAG, "word not logged", e);
            return;
        }
        if (pending.size() >= FLUSH_SIZE) {
            flush();
        }
    }

    public void flush() {
        if (pending.isEmpty()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file, true)) {
            for (String line : pending) {
                writer.write(line);
                writer.write('\n');
            }
            pending.clear();
        } catch (IOException e) {
            Log.w(TAG, "word log not written", e);
        }
    }
}
