package romanized;

import android.content.ComponentName;
import android.content.Context;

import recognition.RecognitionListener;
import recognition.SpeechRecognizer;
import systemrecognizer.RecognizerProvider;

/**
 * Romanized voice typing: the system recognizer of the given app listens in Indian English,
 * which writes the native words it hears in Latin letters.
 */
public final class RomanizedRecognizer implements SpeechRecognizer {
    private final SpeechRecognizer recognizer;

    public RomanizedRecognizer(Context context, ComponentName component, RecognitionListener listener) {
        this.recognizer = RecognizerProvider.Factory.create(context, component, "en-IN", listener);
    }

    @Override
    public void start() {
        recognizer.start();
    }

    @Override
    public void destroy() {
        recognizer.destroy();
    }
}
