/*
 * Converts PercentClause objects to and from JSON objects keyed seed, lo, hi and not, using Moshi.
 * lo and hi are required non-null doubles. seed may be absent or null, and not may be absent.
 * fromJson records in a bit mask which of seed and not appeared. When both did, it calls the plain
 * constructor; otherwise it uses a cached, reflected Kotlin defaults constructor that fills in the
 * missing ones from PercentClause's defaults.
 */
package com.ixtebex.remoteconfig;

import checks.Preconditions;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

public final class PercentClauseJsonAdapter extends JsonAdapter<PercentClause> {
    /**
     * Looked up when seed or not is missing and cached; volatile so other threads see the stored
     * reference.
     */
    public volatile Constructor<PercentClause> constructorRef;
    /**
     * Index order used by selectName: seed 0, lo 1, hi 2, not 3, and -1 for anything else.
     */
    public final JsonReader.Options options = JsonReader.Options.of("seed", "lo", "hi", "not");
    public final JsonAdapter<String> seedAdapter;
    /**
     * Reads and writes both lo and hi.
     */
    public final JsonAdapter<Double> minAdapter;
    public final JsonAdapter<Boolean> negateAdapter;

    public PercentClauseJsonAdapter(Moshi moshi) {
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
        this.seedAdapter = moshi.adapter(String.class, annotations, "seed");
        this.minAdapter = moshi.adapter(Double.TYPE, annotations, "min");
        this.negateAdapter = moshi.adapter(Boolean.TYPE, annotations, "negate");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(PercentClause)";
    }

    @Override
    public final PercentClause fromJson(JsonReader reader) {
        try {
            reader.getClass();
            String str = null;
            Double min = null;
            Double max = null;
            // Bit 0 (value 1) tracks seed and bit 3 (value 8) tracks negate; a set bit asks the
            // defaults constructor for that parameter's default.
            int mask = -1;
            // Only a placeholder while bit 3 stays set.
            Boolean bool = Boolean.FALSE;
            reader.beginObject();
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    bool = this.negateAdapter.fromJson(reader);
                                    // An explicit null is rejected for not, lo and hi, unlike
                                    // seed.
                                    if (bool == null) {
                                        throw Util.unexpectedNull("negate", "not", reader);
                                    }
                                    // Clears bit 3; repeated not keys keep the mask unchanged and
                                    // the last value wins.
                                    mask &= -9;
                                }
                            } else {
                                max = this.minAdapter.fromJson(reader);
                                if (max == null) {
                                    throw Util.unexpectedNull("max", "hi", reader);
                                }
                            }
                        } else {
                            min = this.minAdapter.fromJson(reader);
                            if (min == null) {
                                throw Util.unexpectedNull("min", "lo", reader);
                            }
                        }
                    } else {
                        str = this.seedAdapter.fromJson(reader);
                        // A JSON null seed is accepted and still clears bit 0, so null is passed
                        // on instead of the default: -1 & -2 gives -2.
                        mask &= -2;
                    }
                } else {
                    // Unknown keys are skipped along with their whole value.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -10 means both "seed" and "not" were read, so no default value is needed
            if (mask == -10) {
                // Trace: seed then not gives -1 & -2 = -2, then -2 & -9 = -10, taking this branch.
                // Seed alone leaves -2 and not alone leaves -9, and both of those go to the
                // defaults constructor.
                if (min == null) {
                    throw Util.missingProperty("min", "lo", reader);
                } else if (max != null) {
                    return new PercentClause(str, min.doubleValue(), max.doubleValue(), bool.booleanValue());
                } else {
                    throw Util.missingProperty("max", "hi", reader);
                }
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // Parameter types: seed, two primitive doubles, the primitive boolean, the int
                    // mask, and the marker class, whose slot gets null.
                    constructor = PercentClause.class.getDeclaredConstructor(new Class[]{String.class, Double.TYPE, Double.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    constructor.getClass();
                }
                if (min == null) {
                    throw Util.missingProperty("min", "lo", reader);
                } else if (max != null) {
                    // Any bit still set makes the constructor replace that argument, so the null
                    // str or the FALSE placeholder in bool becomes PercentClause's default.
                    Object newInstance = constructor.newInstance(new Object[]{str, min, max, bool, Integer.valueOf(mask), null});
                    newInstance.getClass();
                    return (PercentClause) newInstance;
                } else {
                    throw Util.missingProperty("max", "hi", reader);
                }
            }
        } catch (Throwable thrown) {
            // Data and reflection exceptions leave without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, PercentClause percentClause) throws IOException {
        writer.getClass();
        // A null clause goes to Preconditions.fail rather than being written as JSON null;
        // nullSafe() is the way to allow nulls.
        if (percentClause != null) {
            writer.beginObject();
            writer.name("seed");
            this.seedAdapter.toJson(writer, percentClause.seed);
            writer.name("lo");
            this.minAdapter.toJson(writer, Double.valueOf(percentClause.min));
            writer.name("hi");
            this.minAdapter.toJson(writer, Double.valueOf(percentClause.max));
            writer.name("not");
            this.negateAdapter.toJson(writer, Boolean.valueOf(percentClause.negate));
            writer.endObject();
            return;
        }
        Preconditions.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
