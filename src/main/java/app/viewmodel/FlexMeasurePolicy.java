/*
 * Splits the children by whether their parent data is a SelectionMarker and lays out each group
 * differently. Ordinary children are sized and positioned from the Bounds list that listProvider
 * supplies. Marker children are measured through TextLayoutKt.measureChildren with
 * enabledProvider. Both groups go into a kind 0 LayoutBlock, which places them. The layout takes
 * the maximum width and height of the incoming constraints, and the four intrinsic queries fall
 * back to MeasureStrategyDefaults.
 */
package app.viewmodel;

import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.List;

import collections.DefaultConverters;
import core.TimestampedWord;
import functions.Action;
import geometry.Bounds;
import layout.IntrinsicScope;
import layout.LayoutResult;
import layout.MeasurableChild;
import layout.MeasureStrategy;
import layout.MeasureStrategyDefaults;
import unit.PackedLimits;
import unit.PackedOffset;
import unit.SizeLimits;

public final class FlexMeasurePolicy implements MeasureStrategy {
    public final Action<Boolean> enabledProvider;
    public final Action<List<Bounds>> listProvider;

    public FlexMeasurePolicy(Action<Boolean> action, Action<? extends List<Bounds>> action2) {
        this.enabledProvider = action;
        this.listProvider = (Action<List<Bounds>>) (Action) action2;
    }

    @Override // layout.MeasureStrategy
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        return MeasureStrategyDefaults.maxIntrinsicHeight(this, intrinsicScope, list, i);
    }

    @Override // layout.MeasureStrategy
    public final LayoutResult measure(MeasureScope measure, List<? extends MeasurableChild> measurables, long j) {
        ArrayList arrayList;
        int size = measurables.size();
        // Holds the non-marker children in their original order; child i here is paired with
        // bounds entry i below.
        ArrayList arrayList4 = new ArrayList(size);
        int size2 = measurables.size();
        for (int i = 0; i < size2; i++) {
            Object obj = measurables.get(i);
            if (!(((MeasurableChild) obj).parentData() instanceof SelectionMarker)) {
                arrayList4.add(obj);
            }
        }
        // A null list means no ordinary child is placed, and the LayoutBlock then receives null as
        // its first list.
        List<Bounds> invoke = this.listProvider.invoke();
        if (invoke != null) {
            int size3 = invoke.size();
            arrayList = new ArrayList(size3);
            int size4 = invoke.size();
            // Each bounds entry uses the child at the same index, so there must be at least as
            // many non-marker children as bounds entries, or get throws. A null entry skips its
            // child without measuring or placing it.
            for (int i2 = 0; i2 < size4; i2++) {
                Bounds bounds = invoke.get(i2);
                TimestampedWord timestampedWord = null;
                if (bounds != null) {
                    float f = bounds.top;
                    float f2 = bounds.left;
                    // The child gets width floor(right - left) and height floor(bottom - top), and
                    // the offset packs round(left) into the high 32 bits and round(top) into the
                    // low 32. For left 10.6, top 3.2, right 50.9 and bottom 20.0, that gives size
                    // 40 by 16 and offset (11 << 32) | 3. toUnsignedLong stops a negative top from
                    // filling the high half with sign bits.
                    timestampedWord = new TimestampedWord(((MeasurableChild) arrayList4.get(i2)).measure(SizeLimits.create((int) (float) Math.floor(bounds.right - f2), (int) (float) Math.floor(bounds.bottom - f), 5)), new PackedOffset(Integer.toUnsignedLong(Math.round(f)) | (Integer.toUnsignedLong(Math.round(f2)) << 32)));
                }
                if (timestampedWord != null) {
                    arrayList.add(timestampedWord);
                }
            }
        } else {
            arrayList = null;
        }
        int size5 = measurables.size();
        ArrayList arrayList5 = new ArrayList(size5);
        int size6 = measurables.size();
        for (int i3 = 0; i3 < size6; i3++) {
            Object obj2 = measurables.get(i3);
            if (((MeasurableChild) obj2).parentData() instanceof SelectionMarker) {
                arrayList5.add(obj2);
            }
        }
        // LayoutBlock reads each result here as a placeable paired with an optional offset
        // provider, which it calls only at placement time.
        ArrayList measureChildren = TextLayoutKt.measureChildren(arrayList5, this.enabledProvider);
        int h = PackedLimits.maxWidth(j);
        int g = PackedLimits.maxHeight(j);
        // The layout always fills the maximum constraints, whatever size the children measured to.
        return measure.layout(h, g, DefaultConverters.INSTANCE, new LayoutBlock(arrayList, 0, measureChildren));
    }

    @Override // layout.MeasureStrategy
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        return MeasureStrategyDefaults.maxIntrinsicWidth(this, intrinsicScope, list, i);
    }

    @Override // layout.MeasureStrategy
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        return MeasureStrategyDefaults.minIntrinsicHeight(this, intrinsicScope, list, i);
    }

    @Override // layout.MeasureStrategy
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        return MeasureStrategyDefaults.minIntrinsicWidth(this, intrinsicScope, list, i);
    }
}
