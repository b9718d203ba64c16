// Stand-in for ML Kit's RecognitionCandidate (ML Kit can't be had here).
package com.google.mlkit.vision.digitalink;

public class RecognitionCandidate {
    private final String text;

    RecognitionCandidate(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
