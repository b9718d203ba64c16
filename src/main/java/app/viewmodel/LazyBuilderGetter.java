/*
 * Produces the composer's text after every registered callback has had a chance to rewrite it, and
 * stores the result back on the composer. Falls back to the captured text when the composer is
 * null or the resulting text is null.
 */
package app.viewmodel;

import core.Unit;
import functions.Action;
import functions.BooleanCallback;
import snapshots.SnapshotList;
import text.AnnotatedText;

public final class LazyBuilderGetter implements Action {
    public final TextComposer composer;
    public final AnnotatedText fallback;

    public LazyBuilderGetter(TextComposer textComposer, AnnotatedText annotatedText) {
        this.composer = textComposer;
        this.fallback = annotatedText;
    }

    @Override // functions.Action
    public final Object invoke() {
        TextComposer textComposer = this.composer;
        if (textComposer != null) {
            SnapshotList<BooleanCallback<TextUpdate, Unit>> values = textComposer.callbacks;
            boolean isEmpty = values.isEmpty();
            AnnotatedText annotatedText = textComposer.text;
            if (!isEmpty) {
                TextUpdate update = new TextUpdate(annotatedText);
                int size = values.size();
                int i = 0;
                // Callbacks share one TextUpdate and run in list order, so each sees the previous
                // callback's change. The size is read once, so a callback added during the loop
                // does not run in this pass.
                while (i < size) {
                    values.get(i).invoke(update);
                    i++;
                }
                annotatedText = update.text;
            }
            // The text is written back even when no callback ran, so the next call starts from the
            // already transformed text.
            textComposer.text = annotatedText;
            if (annotatedText != null) {
                return annotatedText;
            }
        }
        return this.fallback;
    }
}
