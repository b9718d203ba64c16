package dummy;

import android.os.Handler;
import android.os.Looper;

import app.ui.error.VoiceUiState.VoicePhase;
import app.voice.LanguageVariant;
import recognition.RecognitionListener;
import recognition.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Voice typing without a recognizer, from the remote dummy_voice_config_json: an object keyed by
 * the variant's mode name ("english", "native", "romanized") whose value lists the candidate
 * sentences, best first. Started, it reports ready, speech, end and those results; a variant
 * with no entry (or a config that does not parse) gets no match.
 */
public final class DummyVoiceRecognizer implements SpeechRecognizer {
    public final LanguageVariant variant;
    public final String configJson;
    public final RecognitionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DummyVoiceRecognizer(LanguageVariant variant, String configJson, RecognitionListener listener) {
        this.variant = variant;
        this.configJson = configJson;
        this.listener = listener;
    }

    @Override
    public void start() {
        List<String> results = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(configJson).optJSONArray(variant.eventParameter());
            for (int i = 0; array != null && i < array.length(); i++) {
                results.add(array.getString(i));
            }
        } catch (Exception e) {
            results.clear();
        }
        handler.post(() -> {
            listener.onReadyForSpeech();
            listener.onBeginningOfSpeech();
            listener.onEndOfSpeech(VoicePhase.FetchingPhase.INSTANCE);
            if (results.isEmpty()) {
                listener.onError(android.speech.SpeechRecognizer.ERROR_NO_MATCH);
            } else {
                listener.onPartialResults(results);
                listener.onResults(results);
            }
        });
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
