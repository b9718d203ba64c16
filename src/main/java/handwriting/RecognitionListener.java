package handwriting;

import java.util.List;

/**
 * Receives the handwriting recognizer's candidates, best first, and its resets.
 */
public interface RecognitionListener {

    void onHandwritingResults(List<String> results);

    void onHandwritingReset();
}
