package requestbodies;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * A request body's text, made when the request is sent. Kind 2 (the only one made) is the JSON
 * object of the given parameters, lists as arrays and enums by name.
 */
public final class JsonBody implements Function0<String> {
    public final int kind;
    public final Map<String, ?> params;

    public JsonBody(int kind, Map<String, ?> params) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public String invoke() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                json.put(entry.getKey(), value instanceof Enum ? ((Enum<?>) value).name()
                        : value instanceof Iterable ? new org.json.JSONArray((java.util.Collection<?>) value) : value);
            }
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
