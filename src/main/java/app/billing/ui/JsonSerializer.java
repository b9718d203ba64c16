/*
 * Turns the stored map into a JSON string when invoked. Kind 0 uses the shared Moshi adapter for
 * Map, and any other kind uses org.json's JSONObject.
 */
package app.billing.ui;

import java.util.Map;

import utils.MoshiProvider;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/**
 * Encodes the map payload into a JSON string.
 */
public final class JsonSerializer implements Function0 {
    public final int kind;
    public final Map payload;

    /**
     * Only the map reference is kept, so the JSON reflects the map's contents at invoke time
     * rather than at construction.
     */
    public JsonSerializer(Map payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                return MoshiProvider.moshi.adapter(Map.class).toJson(payload);

            default:
                return new JSONObject(payload).toString();
        }
    }
}
