package app.layout;

import enumentries.EnumEntries;

import enumsupport.EnumEntriesFactory;

import java.util.Iterator;

import serial.SerialKey;

public enum LayoutVariant {
    /**
     * Each constant has a SerialKey string and a separate numeric value. fromValueOrDefault
     * matches on the number, not on the name.
     */
    @SerialKey("PRIMARY") PRIMARY(0),
    @SerialKey("ALT_1") ALT_1(1);

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.create(values());
    public static final Companion Companion = new Companion();
    private final long value;

    LayoutVariant(long value) {
        this.value = value;
    }

    /** Returns the variant with the given value, or PRIMARY when none matches. */
    public static final LayoutVariant fromValueOrDefault(long value) {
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
