package app.analytics2;

import android.content.Context;
import android.content.SharedPreferences;

import com.clusterdev.malayalamkeyboard.R;
import com.ixtebex.settings.AppSettings;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import app.module.AppModule;

import messaging.PushTokens;

import requests.JsonRequest;
import requests.RequestQueues;

/** Sends the device's push token to the analytics server when it changed since the last sync. */
public final class AnalyticsSender {
    private AnalyticsSender() {}

    public static void syncFcmTokenIfNeeded() {
        Context context = AppModule.getAppContext();
        PushTokens.INSTANCE.register(context);
        AppSettings settings = AppSettings.instance;
        if (settings.isFcmTokenSynced()) {
            return;
        }
        SharedPreferences prefs = settings.prefs;
        Map<String, Object> body = new HashMap<>();
        body.put("fcm_token", prefs.getString("fcm_id", null));
        body.put("installation_id", settings.getInstallationId());
        JsonRequest request = new JsonRequest(1, context.getString(R.string.raw_analytics_base_url) + "/v4/fcm_token", body,
                response -> {
                    prefs.edit().putBoolean("fcm_token_synced", true).apply();
                    return Unit.INSTANCE;
                },
                error -> Unit.INSTANCE);
        RequestQueues.Companion.getInstance().queue.add(request);
    }
}
