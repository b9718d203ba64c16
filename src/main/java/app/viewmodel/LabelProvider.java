package app.viewmodel;

import java.util.List;

import app.settings2.SeekBarWithLabels;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Kind 1 returns the four seek bar label slots. (Kind 0 would return the logged annotated text of
 * a TextComposer, a Compose text class this code does not have.)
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
        List listOf;
        switch (this.kind) {
            default:
                SeekBarWithLabels seekBarWithLabels = (SeekBarWithLabels) this.source;
                // The progress array needs at least four entries, because index i is paired with
                // the i-th label from first to fourth; a shorter array throws.
                int[] seekBarLabelProgresses = seekBarWithLabels.getSeekBarLabelProgresses();
                listOf = CollectionsKt.listOf(new SeekBarWithLabels.LabelSlot[]{new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelS, seekBarLabelProgresses[0]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelM, seekBarLabelProgresses[1]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelL, seekBarLabelProgresses[2]), new SeekBarWithLabels.LabelSlot(seekBarWithLabels.getSeekBarLabels().labelXl, seekBarLabelProgresses[3])});
                return listOf;
        }
    }
}
