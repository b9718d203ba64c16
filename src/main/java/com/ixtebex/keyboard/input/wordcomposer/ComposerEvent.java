package com.ixtebex.keyboard.input.wordcomposer;

/**
 * Input that makes the composed word in one go rather than key by key; the service hears when
 * it starts and when it ends.
 */
public final class ComposerEvent {
    public enum Kind { GESTURE, HANDWRITING }

    public final Kind kind;

    public ComposerEvent(Kind kind) {
        this.kind = kind;
    }
}
