/*
 * Immutable snapshot of the clip list and two display flags, compared by value. equals and
 * hashCode use all three fields, so two states with equal lists and equal flags are
 * interchangeable, for example when deciding whether anything changed. EMPTY holds an empty
 * persistent list with both flags false.
 */
package app.syrelor;

import com.google.android.gms.internal.measurement.z3_2;

import ya.ClipItem;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class SyreLorState {
    public static final SyreLorState EMPTY = new SyreLorState(ExtensionsKt.persistentListOf(), false, false);
    public final ImmutableList<ClipItem> clips;
    public final boolean isTextHidden;
    public final boolean shouldShowToggle;

    public SyreLorState(ImmutableList<ClipItem> clips, boolean isTextHidden, boolean shouldShowToggle) {
        // getClass() rejects a null list with NullPointerException before assignment.
        clips.getClass();
        this.clips = clips;
        this.isTextHidden = isTextHidden;
        this.shouldShowToggle = shouldShowToggle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyreLorState)) {
            return false;
        }
        SyreLorState state = (SyreLorState) other;
        if (!Intrinsics.areEqual(this.clips, state.clips)) {
            return false;
        }
        if (this.isTextHidden == state.isTextHidden) {
            return this.shouldShowToggle == state.shouldShowToggle;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields with multiplier 31 and the Boolean.hashCode values, 1231 for true and
        // 1237 for false, so equal states always hash equally.
        return (((this.clips.hashCode() * 31) + (this.isTextHidden ? 1231 : 1237)) * 31) + (this.shouldShowToggle ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SyreLorState(clips=");
        sb.append(this.clips);
        sb.append(", isTextHidden=");
        sb.append(this.isTextHidden);
        sb.append(", shouldShowToggle=");
        return z3_2.c(sb, this.shouldShowToggle, ")");
    }
}
