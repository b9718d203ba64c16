package recognition;

import app.ui.error.VoiceUiState.VoicePhase;

import java.util.List;

/** What a recognizer reports to voice typing while it listens. */
public interface RecognitionListener {
    void onReadyForSpeech();

    void onBeginningOfSpeech();

    /** Speech ended; the phase to show until the results come. */
    void onEndOfSpeech(VoicePhase phase);

    /** Candidate sentences so far, best first. */
    void onPartialResults(List<String> results);

    /** Final candidate sentences, best first. */
    void onResults(List<String> results);

    /** The recognizer closed a segment: what is pending goes into the editor. */
    void commitPendingVoiceText();

    /** An android.speech.SpeechRecognizer error code. */
    void onError(int error);
}
