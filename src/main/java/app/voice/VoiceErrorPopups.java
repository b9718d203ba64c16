package app.voice;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtebex.voice.VoiceErrorPopupConfig;

import java.util.Map;

/**
 * Reads the remote voice_error_popup_config: a JSON object from recognizer error code to popup.
 */
public final class VoiceErrorPopups {
    public static final VoiceErrorPopups parser = new VoiceErrorPopups();

    private final Gson gson = new Gson();

    public final Map<Integer, VoiceErrorPopupConfig> parse(String json) {
        return gson.fromJson(json, new TypeToken<Map<Integer, VoiceErrorPopupConfig>>() {}.getType());
    }
}
