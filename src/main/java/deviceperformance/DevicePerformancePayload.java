package deviceperformance;

import com.ixtebex.settings.AppSettings;

import experiments.ExperimentGroups;

import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

import timeutil.TimeUtils;

public final class DevicePerformancePayload implements nu.a_2 {
    public final boolean hardwareSent;
    public final JSONObject hardwareInfo;
    public final JSONObject sessionState;
    public final ConcurrentLinkedQueue timings;

    public DevicePerformancePayload(boolean hardwareSent, JSONObject hardwareInfo, JSONObject sessionState, ConcurrentLinkedQueue timings) {
        this.hardwareSent = hardwareSent;
        this.hardwareInfo = hardwareInfo;
        this.sessionState = sessionState;
        this.timings = timings;
    }

    @Override
    public final Object a() {
        bu.d_2 builder = new bu.d_2<>();
        AppSettings appSettings = AppSettings.INSTANCE;
        builder.put("installation_id", appSettings.getInstallationId());
        builder.put("language", "malayalam");
        long firstOpenTime = appSettings.getFirstOpenTime();
        // dfo counts elapsed 86400000 ms units (days) since first open. -1 means no first-open
        // time is stored and is sent unchanged.
        builder.put("dfo", firstOpenTime != -1L ? TimeUtils.elapsedUnits(firstOpenTime, 86400000L) : -1L);
        builder.put("cvc", 11771);
        boolean hardwareSent = this.hardwareSent;
        // Hardware info is included only when the flag read before posting was false, so it is
        // sent once until that flag is cleared.
        if (!hardwareSent)
            builder.put("hardware", this.hardwareInfo);
        builder.put("session_state", this.sessionState);
        builder.put("timings", this.timings);
        // exp1_group is read from the "group" key, while exp2 to exp4 use keys matching their
        // field names.
        builder.put("exp1_group", ExperimentGroups.getGroup("group"));
        builder.put("exp2_group", ExperimentGroups.getGroup("exp2_group"));
        builder.put("exp3_group", ExperimentGroups.getGroup("exp3_group"));
        builder.put("exp4_group", ExperimentGroups.getGroup("exp4_group"));
        bu.d_2 event = builder.b();
        JSONObject json = new JSONObject((Map) event);
        return json.toString();
    }
}
