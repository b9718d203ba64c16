package systemrecognizer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;

import app.ui.error.VoiceUiState.VoicePhase;
import recognition.RecognitionListener;
import recognition.SpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/** Voice typing through the system recognizer of the given app, in the given language. */
public final class RecognizerProvider implements SpeechRecognizer, android.speech.RecognitionListener {
    public final Context context;
    public final ComponentName component;
    public final String languageCode;
    public final RecognitionListener listener;
    public android.speech.SpeechRecognizer recognizer;

    public RecognizerProvider(Context context, ComponentName component, String languageCode,
            RecognitionListener listener) {
        this.context = context;
        this.component = component;
        this.languageCode = languageCode;
        this.listener = listener;
    }

    public static final class Factory {
        private Factory() {}

        public static SpeechRecognizer create(Context context, ComponentName component, String languageCode,
                RecognitionListener listener) {
            return new RecognizerProvider(context, component, languageCode, listener);
        }
    }

    @Override
    public void start() {
        recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context, component);
        recognizer.setRecognitionListener(this);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                .putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        recognizer.startListening(intent);
    }

    @Override
    public void destroy() {
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
    }

    private static List<String> results(Bundle bundle) {
        ArrayList<String> list = bundle == null ? null
                : bundle.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        listener.onReadyForSpeech();
    }

    @Override
    public void onBeginningOfSpeech() {
        listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    /** After speech the recognizer works out the text, shown as fetching. */
    @Override
    public void onEndOfSpeech() {
        listener.onEndOfSpeech(VoicePhase.FetchingPhase.INSTANCE);
    }

    @Override
    public void onError(int error) {
        listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        listener.onResults(results(results));
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        listener.onPartialResults(results(partialResults));
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
