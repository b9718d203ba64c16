package online;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the transliteration API for native candidates of a typed word: GET with text, itc (the
 * language code) and num; the answer is a JSON array of words, best first. The API address comes
 * from remote config; without one, nothing is asked.
 */
public final class OnlineTransliterator {
    private static final String TAG = "OnlineTransliterator";
    static final int TIMEOUT_MS = 2500;
    private final String languageCode;
    private final Context context;
    private volatile String apiUrl;

    public OnlineTransliterator(String languageCode, Context context) {
        this.languageCode = languageCode;
        this.context = context;
    }

    public void setApiUrl(String url) {
        apiUrl = url;
    }

    /** Off without an address or while the device is offline. */
    public boolean isEnabled() {
        String url = apiUrl;
        if (url == null || url.isEmpty()) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Blocks; null when the API is off, unreachable or answers badly. */
    public List<String> fetch(String word, int count) {
        String url = apiUrl;
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            String query = "text=" + URLEncoder.encode(word, "UTF-8") + "&itc="
                    + URLEncoder.encode(languageCode, "UTF-8") + "&num=" + count;
            connection = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + query).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            JSONArray array = new JSONArray(read(connection.getInputStream()));
            List<String> words = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
            return words;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Online transliteration failed", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
