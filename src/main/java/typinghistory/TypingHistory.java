package typinghistory;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.InputType;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The text typed in each app, kept on the device so it can be recovered. The latest text of the
 * field is held in memory and written as one entry when it is flushed: on enter, when the input
 * view or session finishes, and when the screen goes off. Enter starts a new entry.
 */
public final class TypingHistory {
    private static final String TAG = "TypingHistory";
    static final String PREFS = "typing_history";
    static final String KEY_BLOCKED_APPS = "blocked_apps";
    /** Entries older than this are deleted on refresh. */
    static final long MAX_AGE_SECONDS = 30L * 24 * 60 * 60;
    private static TypingHistory instance;

    private final Store store;
    private final SharedPreferences prefs;
    private boolean enabled = true;
    private Set<String> blockedApps = new HashSet<>();
    private String sessionPackage;
    private String pendingText;
    private String pendingPackage;
    private long pendingTimestamp;
    private long entryId = -1L;
    private boolean dirty;

    private TypingHistory(Context context) {
        store = new Store(context);
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        refresh();
    }

    public static synchronized TypingHistory get(Context context) {
        if (instance == null) {
            instance = new TypingHistory(context.getApplicationContext());
        }
        return instance;
    }

    /** False once the store could not be written. */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAppAllowed(String packageName) {
        return !blockedApps.contains(packageName);
    }

    /** Password fields are never kept. */
    public void saveEntry(String text, String packageName, long timestampSeconds, EditorInfo info) {
        if (info != null && isPassword(info.inputType)) {
            return;
        }
        if (text.equals(pendingText) && packageName.equals(pendingPackage)) {
            return;
        }
        pendingText = text;
        pendingPackage = packageName;
        pendingTimestamp = timestampSeconds;
        dirty = true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void onEnterPressed(String action) {
        flush(action);
        newEntry();
    }

    public void onScreenOff() {
        flush(null);
    }

    public void startSession(String packageName) {
        if (!packageName.equals(sessionPackage)) {
            flush(null);
            newEntry();
        }
        sessionPackage = packageName;
    }

    public void endSession(String packageName) {
        flush(null);
        if (packageName != null && packageName.equals(sessionPackage)) {
            sessionPackage = null;
        }
    }

    public void onInputViewStarted() {
        newEntry();
    }

    public void onInputViewFinished() {
        flush(null);
    }

    /** Reads the blocked apps again and deletes entries past their age. */
    public void refresh() {
        blockedApps = new HashSet<>(prefs.getStringSet(KEY_BLOCKED_APPS, new HashSet<>()));
        try {
            store.getWritableDatabase().delete(Store.TABLE, "ts < ?",
                    new String[]{String.valueOf(System.currentTimeMillis() / 1000L - MAX_AGE_SECONDS)});
        } catch (SQLiteException e) {
            disable(e);
        }
    }

    private void newEntry() {
        entryId = -1L;
        pendingText = null;
        pendingPackage = null;
        dirty = false;
    }

    private void flush(String action) {
        if (!dirty || pendingText == null || !enabled) {
            return;
        }
        dirty = false;
        if (pendingText.trim().isEmpty()) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("package", pendingPackage);
        values.put("text", pendingText);
        values.put("ts", pendingTimestamp);
        if (action != null) {
            values.put("action", action);
        }
        try {
            SQLiteDatabase db = store.getWritableDatabase();
            if (entryId < 0) {
                entryId = db.insert(Store.TABLE, null, values);
            } else {
                db.update(Store.TABLE, values, "_id = ?", new String[]{String.valueOf(entryId)});
            }
        } catch (SQLiteException e) {
            disable(e);
        }
    }

    private void disable(SQLiteException e) {
        Log.e(TAG, "Typing history store failed", e);
        enabled = false;
    }

    private static boolean isPassword(int inputType) {
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        return inputClass == InputType.TYPE_CLASS_TEXT && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || inputClass == InputType.TYPE_CLASS_NUMBER
                        && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    static final class Store extends SQLiteOpenHelper {
        static final String TABLE = "history";

        Store(Context context) {
            super(context, "typing_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, package TEXT NOT NULL, "
                    + "text TEXT NOT NULL, action TEXT, ts INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
    }
}
