package app.viewmodel;

import java.util.List;

import checks.ErrorLogger;
import collections.ArrayUtils;
import functions.Action;
import app.settings2.SeekBarWithLabels;
import text.AnnotatedText;
import text.TextContent;
import text.TextValue;

/**
 * For kind 0 this returns the logged annotated text; any other kind returns the four seek bar
 * label slots.
 */
public final class LabelProvider implements Action {
    public final int kind;
    public final Object source;

    public LabelProvider(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // functions.Action
    public final Object invoke() {
        TextContent textContent;
        List listOf;
        switch (this.kind) {
            case 0:
                TextComposer textComposer = (TextComposer) this.source;
                AnnotatedText annotatedText = textComposer.text;
                TextValue textValue = (TextValue) textComposer.state.getValue();
                // A missing text value or missing content passes null as the second argument.
                return ErrorLogger.log(annotatedText, (textValue == null || (textContent = textValue.content) == null) ? null : textContent.text);
            default:
                SeekBarWithLabels seekBarWithLabels = (SeekBarWithLabels) this.source;
                // The progress array needs at least four entries, because index i is paired with
                // the i-th label from first to fourth; a shorter array throws.
                int[] seekBarLabelProgresses = seekBarWithLabels.getSeekBarLabelProgresses();
                listOf = ArrayUtils.listOf(new SeekBarWithLabels.LabelSlot[]{new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().first, seekBarLabelProgresses[0]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().second, seekBarLabelProgresses[1]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().third, seekBarLabelProgresses[2]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().fourth, seekBarLabelProgresses[3])});
                return listOf;
        }
    }
}
