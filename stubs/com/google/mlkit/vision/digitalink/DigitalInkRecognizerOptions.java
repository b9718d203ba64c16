// Stand-in for ML Kit's DigitalInkRecognizerOptions (ML Kit can't be had here).
package com.google.mlkit.vision.digitalink;

public class DigitalInkRecognizerOptions {
    private final DigitalInkRecognitionModel model;

    DigitalInkRecognizerOptions(DigitalInkRecognitionModel model) {
        this.model = model;
    }

    public static Builder builder(DigitalInkRecognitionModel model) {
        return new Builder(model);
    }

    public DigitalInkRecognitionModel getModel() {
        return model;
    }

    public static class Builder {
        private final DigitalInkRecognitionModel model;

        Builder(DigitalInkRecognitionModel model) {
            this.model = model;
        }

        public DigitalInkRecognizerOptions build() {
            return new DigitalInkRecognizerOptions(model);
        }
    }
}
