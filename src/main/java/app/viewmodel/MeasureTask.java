/*
 * Builds a TextMeasurer from the captured input, layout direction, nodes, text, density and font
 * callback, and measures inside a nested mutable snapshot. State written during measuring
 * therefore becomes visible to others only once that snapshot is applied. The whole run sits in a
 * "BackgroundTextMeasurement" trace section, which is closed even on failure.
 */
package app.viewmodel;

import android.os.Trace;

import java.util.List;

import collections.EmptyStatusList;
import core.Unit;
import font.FontLoader;
import snapshots.Snapshot;
import snapshots.Snapshots;
import snapshots.WritableSnapshot;
import text.AnnotatedText;
import text.TextLayoutInput;
import text.TextLayoutInputs;
import text.TextMeasurer;
import unit.DensityProvider;
import unit.LayoutDirectionProvider;

public final class MeasureTask implements Runnable {
    public final DensityProvider density;
    public final LayoutDirectionProvider layoutDirection;
    public final List nodes;
    public final FontLoader.Callback resolver;
    public final AnnotatedText text;
    public final TextLayoutInput textLayoutInput;

    public MeasureTask(TextLayoutInput textLayoutInput, LayoutDirectionProvider layoutDirectionProvider, List list, AnnotatedText annotatedText, DensityProvider densityProvider, FontLoader.Callback callback) {
        this.textLayoutInput = textLayoutInput;
        this.layoutDirection = layoutDirectionProvider;
        this.nodes = list;
        this.text = annotatedText;
        this.density = densityProvider;
        this.resolver = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            Snapshot current = Snapshots.current();
            WritableSnapshot parent = current instanceof WritableSnapshot ? (WritableSnapshot) current : null;
            WritableSnapshot snapshot;
            // Throws when the current snapshot is read-only or nesting yields null, so run must
            // execute where a writable snapshot is current.
            if (parent == null || (snapshot = parent.takeNested(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            // Measure inside a nested snapshot; it is applied only when measuring succeeded.
            try {
                // enter makes the nested snapshot current, and the inner finally restores the
                // previous one so that a failed measurement never leaves the nested snapshot
                // current.
                Snapshot previous = snapshot.enter();
                try {
                    TextLayoutInput create = TextLayoutInputs.create(this.textLayoutInput, this.layoutDirection);
                    AnnotatedText annotatedText = this.text;
                    List list = this.nodes;
                    if (list == null) {
                        // Replaces a null node list with the empty list, so TextMeasurer never
                        // receives null.
                        list = EmptyStatusList.INSTANCE;
                    }
                    TextMeasurer textMeasurer = new TextMeasurer(annotatedText, create, list, this.density, this.resolver);
                    textMeasurer.measure();
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Snapshot.restore(previous);
                }
            } catch (Throwable th) {
                // On failure the snapshot is disposed without being applied, and the original
                // throwable is rethrown.
                snapshot.dispose();
                throw th;
            }
            try {
                // check throws if applying reported a failure; dispose still runs, so the snapshot
                // is released whether or not the apply succeeded.
                snapshot.apply().check();
            } finally {
                snapshot.dispose();
            }
        } finally {
            Trace.endSection();
        }
    }
}
