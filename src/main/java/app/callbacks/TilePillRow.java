/*
 * Immutable value row pairing a pill with its selection flag and an optional style. The pill is
 * required, since a null pill throws NullPointerException in the constructor, while the style may
 * be null. equals and hashCode use all three fields, so equal rows hash alike.
 */
package app.callbacks;

import com.ixtebex.vellabex.TilePillModel;
import com.ixtebex.vellabex.TilePillStyle;

public final class TilePillRow {
    public final boolean selected;
    public final TilePillModel pill;
    public final TilePillStyle style;

    public TilePillRow(TilePillModel tilePillModel, boolean selected, TilePillStyle tilePillStyle) {
        tilePillModel.getClass();
        this.pill = tilePillModel;
        this.selected = selected;
        this.style = tilePillStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TilePillRow)) {
            return false;
        }
        TilePillRow tilePillRow = (TilePillRow) other;
        return java.util.Objects.equals(this.pill, tilePillRow.pill) && this.selected == tilePillRow.selected && java.util.Objects.equals(this.style, tilePillRow.style);
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's 1231/1237 hashes and 0 for a null style; with pill hash h, selected true
        // and no style the result is (h*31+1231)*31, wrapping on int overflow.
        int hashCode = ((this.pill.hashCode() * 31) + (this.selected ? 1231 : 1237)) * 31;
        TilePillStyle tilePillStyle = this.style;
        return hashCode + (tilePillStyle == null ? 0 : tilePillStyle.hashCode());
    }

    @Override
    public final String toString() {
        return "TilePillRow(pill=" + this.pill + ", isSelected=" + this.selected + ", pillStyle=" + this.style + ")";
    }
}
