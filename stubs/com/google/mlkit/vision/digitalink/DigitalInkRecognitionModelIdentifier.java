// Stand-in for ML Kit's DigitalInkRecognitionModelIdentifier (ML Kit can't be had here): an
// identifier is just its language tag.
package com.google.mlkit.vision.digitalink;

public final class DigitalInkRecognitionModelIdentifier {
    private final String languageTag;

    private DigitalInkRecognitionModelIdentifier(String languageTag) {
        this.languageTag = languageTag;
    }

    public static DigitalInkRecognitionModelIdentifier fromLanguageTag(String languageTag) {
        return languageTag == null || languageTag.isEmpty() ? null : new DigitalInkRecognitionModelIdentifier(languageTag);
    }

    public String getLanguageTag() {
        return languageTag;
    }
}
