package clipboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import app.module.AppModule;

import common.CopyCallback;

import coroutines.CoroutineLauncher;

import id.ClipExtraction;
import id.TextExtractionMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The clips the keyboard keeps: the history of copied texts and the clips the user saved, newest
 * first, each list kept in the preferences as JSON. One instance is shared (see instance). A copied
 * image is copied into files/clipboard_media first; copyCallbacks holds, by the copy's path, who
 * waits for each copy.
 */
public final class ClipboardStorage {
    public static volatile ClipboardStorage instance;

    private static final String PREFS = "clipboard_storage";
    private static final String HISTORY_ITEMS = "history_items";
    private static final String SAVED_ITEMS = "saved_items";

    public final Context context;
    private final SharedPreferences prefs;
    public final ArrayList<ClipExtraction> historyItems;
    public final ArrayList<ClipExtraction> savedItems;
    public final HashMap<String, CopyCallback<ClipExtraction>> copyCallbacks = new HashMap<>();
    private final CoroutineScope copyScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public ClipboardStorage(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.historyItems = read(HISTORY_ITEMS);
        this.savedItems = read(SAVED_ITEMS);
    }

    /** The shared storage, created on first use. */
    public static final class Holder {
        public static ClipboardStorage getInstance() {
            if (instance == null) {
                synchronized (ClipboardStorage.class) {
                    if (instance == null) {
                        instance = new ClipboardStorage(AppModule.getAppContext());
                    }
                }
            }
            return instance;
        }
    }

    public static boolean containsText(String text, List<ClipExtraction> clips) {
        for (ClipExtraction clip : clips) {
            if (text.equals(clip.text)) {
                return true;
            }
        }
        return false;
    }

    /** A copied text goes to the top of the history; an older copy of the same text leaves it. */
    public void addHistoryItem(ClipExtraction clip) {
        for (int i = historyItems.size() - 1; i >= 0; i--) {
            if (historyItems.get(i).text.equals(clip.text)) {
                historyItems.remove(i);
            }
        }
        historyItems.add(0, clip);
        saveHistoryItems();
    }

    /**
     * Copies the image clip from its uri into the app's files, off the main thread; the callback then
     * gets the clip of the copy (its path as text), or null when the copy failed.
     */
    public void copyMediaClip(ClipExtraction clip, CopyCallback<ClipExtraction> callback) {
        // The copy keeps the image's extension, which tells the sender its type.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(Uri.parse(clip.uri)));
        File target = new File(new File(context.getFilesDir(), "clipboard_media"),
                "clip_" + clip.timestamp + (extension == null ? "" : "." + extension));
        ClipExtraction copied = new ClipExtraction(target.getAbsolutePath(), clip.timestamp, null, clip.type, clip.isSensitive, clip.uri);
        copyCallbacks.put(target.getAbsolutePath(), callback);
        CoroutineLauncher.launch(copyScope, null, null,
                (scope, continuation) -> CopyMediaClipCoroutineKt.copyMediaClipCoroutine(scope, this, clip, target, copied, continuation), 0);
    }

    public void saveHistoryItems() {
        write(HISTORY_ITEMS, historyItems);
    }

    public void saveSavedItems() {
        write(SAVED_ITEMS, savedItems);
    }

    private ArrayList<ClipExtraction> read(String key) {
        ArrayList<ClipExtraction> clips = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                clips.add(new ClipExtraction(json.getString("text"), json.getLong("timestamp"),
                        json.isNull("shortcut") ? null : json.getString("shortcut"),
                        TextExtractionMode.valueOf(json.getString("type")), json.optBoolean("is_sensitive"),
                        json.isNull("uri") ? null : json.optString("uri", null)));
            }
        } catch (JSONException e) {
            clips.clear();
        }
        return clips;
    }

    private void write(String key, List<ClipExtraction> clips) {
        JSONArray array = new JSONArray();
        try {
            for (ClipExtraction clip : clips) {
                array.put(new JSONObject().put("text", clip.text).put("timestamp", clip.timestamp)
                        .put("shortcut", clip.shortcut == null ? JSONObject.NULL : clip.shortcut)
                        .put("type", clip.type.name()).put("is_sensitive", Boolean.TRUE.equals(clip.isSensitive))
                        .put("uri", clip.uri == null ? JSONObject.NULL : clip.uri));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(key, array.toString()).apply();
    }
}
