/*
 * Runs one of two unrelated lookups, chosen by kind, and reads its source fresh on every invoke
 * rather than once at construction.
 */
package app.viewmodel;

import java.util.List;

import androidx.compose.ui.text.AnnotatedString;

import checks.ErrorLogger;
import app.settings2.SeekBarWithLabels;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import p2.i1_2;
import p2.j1_2;

/**
 * For kind 0 this returns whether the composer's text is laid out; any other kind returns the four seek bar
 * label slots.
 */
public final class LabelProvider implements Function0 {
    public final int kind;
    public final Object source;

    public LabelProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        i1_2 textContent;
        List listOf;
        switch (this.kind) {
            case 0:
                TextComposer textComposer = (TextComposer) this.source;
                AnnotatedString annotatedText = textComposer.text;
                j1_2 textValue = textComposer.state.getValue();
                // Passes the composer's text to ErrorLogger.log, together with the inner content
                // of the state value. That content is null when either the state value or its
                // nested content is null.
                return ErrorLogger.log(annotatedText, (textValue == null || (textContent = textValue.a) == null) ? null : textContent.a);
            default:
                SeekBarWithLabels seekBarWithLabels = (SeekBarWithLabels) this.source;
                int[] seekBarLabelProgresses = seekBarWithLabels.getSeekBarLabelProgresses();
                // Builds four slots in the fixed order S, M, L, XL, pairing each label with the
                // progress at index 0 to 3. The progress array must therefore hold at least four
                // entries, and getSeekBarLabels is called once per slot.
                listOf = CollectionsKt.listOf(new SeekBarWithLabels.LabelSlot[]{new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelS, seekBarLabelProgresses[0]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelM, seekBarLabelProgresses[1]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelL, seekBarLabelProgresses[2]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelXl, seekBarLabelProgresses[3])});
                return listOf;
        }
    }
}
