/*
 * Immutable pair of a TextComposer and an AnnotatedText.Holder, both set once at construction.
 */
package app.viewmodel;

import text.AnnotatedText;

public final class OwnerSourcePair {
    public final TextComposer owner;
    public final AnnotatedText.Holder source;

    public OwnerSourcePair(TextComposer owner, AnnotatedText.Holder source) {
        this.owner = owner;
        this.source = source;
    }
}
