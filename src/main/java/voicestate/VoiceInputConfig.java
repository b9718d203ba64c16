package voicestate;

import app.ui.error.VoiceUiState;
import app.voice.LanguageVariant;

import java.util.Objects;

/**
 * What voice typing listens for: a variant of the keyboard's language with the layout of the voice
 * bar, or a language picked by its code.
 */
public interface VoiceInputConfig {

    LanguageVariant getInputMode();

    /** English, native or romanized input, shown with the given bar layout. */
    final class Variant implements VoiceInputConfig {
        public final LanguageVariant variant;
        public final VoiceUiState.VoiceTargetLayout layout;

        public Variant(LanguageVariant variant, VoiceUiState.VoiceTargetLayout layout) {
            this.variant = variant;
            this.layout = layout;
        }

        @Override
        public LanguageVariant getInputMode() {
            return variant;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Variant)) return false;
            Variant that = (Variant) other;
            return variant == that.variant && layout.equals(that.layout);
        }

        @Override
        public int hashCode() {
            return variant.hashCode() * 31 + layout.hashCode();
        }

        @Override
        public String toString() {
            return "Variant(variant=" + variant + ", layout=" + layout + ")";
        }
    }

    /** A language picked by its recognizer code, such as "hi-IN". */
    final class Tagged implements VoiceInputConfig {
        public final String languageCode;

        public Tagged(String languageCode) {
            this.languageCode = languageCode;
        }

        @Override
        public LanguageVariant getInputMode() {
            return LanguageVariant.OTHER;
        }

        @Override
        public boolean equals(Object other) {
            return this == other
                    || other instanceof Tagged && Objects.equals(languageCode, ((Tagged) other).languageCode);
        }

        @Override
        public int hashCode() {
            return languageCode.hashCode();
        }

        @Override
        public String toString() {
            return "Tagged(languageCode=" + languageCode + ")";
        }
    }
}
