package language;

import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel;
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier;

/** A keyboard language by its BCP-47 tag, and the models that serve it. */
public final class KeyboardLanguage {
    /** The model kind of handwriting recognition (the digital-ink model). */
    public static final int MODEL_HANDWRITING = 10;

    public final String tag;

    public KeyboardLanguage(String tag) {
        this.tag = tag;
    }

    /**
     * The language's model of the given kind: for handwriting (10), the digital-ink model of the
     * tag; null for a kind or tag that has none.
     */
    public Object getModel(int kind) {
        if (kind != MODEL_HANDWRITING) {
            return null;
        }
        DigitalInkRecognitionModelIdentifier id;
        try {
            id = DigitalInkRecognitionModelIdentifier.fromLanguageTag(this.tag);
        } catch (Exception e) {
            return null;
        }
        return id == null ? null : DigitalInkRecognitionModel.builder(id).build();
    }
}
