package com.ixtebex.settings;

import android.animation.ValueAnimator;

import app.voice.LanguageVariant;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The typing settings voice typing and handwriting read: the voice variant, the sentence
 * punctuation and whether the handwriting panel skips its progress animation. STATE holds the
 * current settings (AppSettings.keyboardSettings once first read); Companion.getInstance reads it.
 */
public final class KeyboardSettings {
    /** The current settings; empty until Companion.getInstance first fills it. */
    public static final MutableStateFlow<KeyboardSettings> STATE = StateFlowKt.MutableStateFlow(null);

    public static final Companion Companion = new Companion();

    /** The variant voice typing starts in; native until another is picked. */
    public LanguageVariant voiceVariant = LanguageVariant.NATIVE;
    public final SpacingAndPunctuations spacingAndPunctuations = new SpacingAndPunctuations();
    /**
     * With animations turned off on the device, the handwriting model's progress jumps to complete
     * instead of the animation playing.
     */
    public boolean skipProgressAnimation = !ValueAnimator.areAnimatorsEnabled();

    public static final class Companion {
        private Companion() {}

        /** The current settings: the app's keyboard settings, put into STATE on first read. */
        public KeyboardSettings getInstance() {
            KeyboardSettings settings = STATE.getValue();
            if (settings == null) {
                settings = AppSettings.keyboardSettings;
                STATE.setValue(settings);
            }
            return settings;
        }
    }

    public static final class SpacingAndPunctuations {
        /** Marks after which a new sentence starts capitalized. */
        public boolean isSentenceTerminator(char c) {
            return c == '.' || c == '?' || c == '!';
        }
    }
}
