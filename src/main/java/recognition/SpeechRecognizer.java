package recognition;

/** A recognizer voice typing starts once and destroys when the input ends. */
public interface SpeechRecognizer {
    void start();

    void destroy();
}
