package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import analytics2.AnalyticsParams;

import com.clusterdev.malayalamkeyboard.R;
import com.google.android.gms.internal.measurement.o2_2;
import com.ixtebex.settings.AppSettings;

import kotlin.Unit;

import org.json.JSONObject;

import requests.JsonRequest;
import requests.RequestQueues;

/**
 * Sends the install's data (the analytics params: referrer, advertising id, push token) to the
 * analytics server, which answers with the client token; from then on the install and its push
 * token count as synced. A failed send clears the ongoing mark, so the next start tries again.
 */
public final class Fallback {
    private Fallback() {}

    public static void fetchAutopilotClientToken(Context context) {
        SharedPreferences prefs = AppSettings.instance.prefs;
        JsonRequest request = new JsonRequest(1, context.getString(R.string.raw_analytics_base_url) + "/v4/install",
                AnalyticsParams.getCachedParams(context, true),
                response -> {
                    prefs.edit()
                            .putString("autopilot_client_token", ((JSONObject) response).optString("client_token", null))
                            .putBoolean("fcm_token_synced", true)
                            .apply();
                    return Unit.INSTANCE;
                },
                error -> {
                    o2_2.d(prefs, "install_sync_ongoing_or_success", false);
                    return Unit.INSTANCE;
                });
        RequestQueues.Companion.getInstance().queue.add(request);
    }
}
