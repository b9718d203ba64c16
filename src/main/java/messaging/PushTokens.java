package messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixtebex.settings.AppSettings;

/**
 * Keeps the device's push token in the app's settings; a new token is stored and marked as not
 * yet synced, so the next analytics sync sends it.
 */
public final class PushTokens {
    public static final PushTokens INSTANCE = new PushTokens();

    private PushTokens() {}

    public void register(Context context) {
        String token = FirebaseMessaging.getInstance().getToken();
        if (token == null) {
            return;
        }
        SharedPreferences prefs = AppSettings.instance.prefs;
        if (!token.equals(prefs.getString("fcm_id", null))) {
            prefs.edit().putString("fcm_id", token).putBoolean("fcm_token_synced", false).apply();
        }
    }
}
