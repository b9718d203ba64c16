/*
 * Defines two layout variants, each tied to a long value and serialized by Gson under its constant
 * name, with a lookup from a value back to its variant that falls back to PRIMARY.
 */
package app.layout;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

public enum LayoutVariant {
    @SerializedName("PRIMARY") PRIMARY(0),
    @SerializedName("ALT_1") ALT_1(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * Numeric key matched by fromValueOrDefault; PRIMARY holds 0 and ALT_1 holds 1.
     */
    private final long value;

    LayoutVariant(long value) {
        this.value = value;
    }

    /** Returns the variant with the given value, or PRIMARY when none matches. */
    public static final LayoutVariant fromValueOrDefault(long value) {
        // Entries are scanned in declaration order until one's value equals the argument; e.g. 1
        // gives ALT_1, while 7 or -1 exhausts the iterator, leaves match null and yields PRIMARY.
        Iterator<LayoutVariant> iterator = getEntries().iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (((LayoutVariant) match).getValue() != value);
        LayoutVariant variant = (LayoutVariant) match;
        if (variant == null) {
            return PRIMARY;
        }
        return variant;
    }

    public static EnumEntries<LayoutVariant> getEntries() {
        return $ENTRIES;
    }

    public final long getValue() {
        return this.value;
    }

    public static final class Companion {}
}
