/*
 * Converts BooleanClause objects to and from JSON objects keyed p, op, v and not, using Moshi.
 * fromJson reads the keys in any order and requires p, op and v to be present and non-null. When
 * not was also present, it calls the plain four-argument constructor. Otherwise it calls a cached,
 * reflected Kotlin defaults constructor and passes a bit mask, so BooleanClause supplies its own
 * value for not. toJson writes all four keys, so reading its output back takes the
 * plain-constructor path.
 */
package com.ixtebex.remoteconfig;

import checks.Preconditions;

import app.remoteconfig.MatchOperator;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.EmptySet;

public final class BooleanClauseJsonAdapter extends JsonAdapter<BooleanClause> {
    /**
     * Looked up on first use by the defaults-constructor path and then reused. It is volatile so a
     * reference stored by one thread is seen by others; two threads racing only repeat the same
     * lookup.
     */
    public volatile Constructor<BooleanClause> constructorRef;
    /**
     * The key order fixes the indices selectName returns: 0 for p, 1 for op, 2 for v, 3 for not,
     * and -1 for any other key.
     */
    public final JsonReader.Options options = JsonReader.Options.of("p", "op", "v", "not");
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<MatchOperator> operatorAdapter;
    /**
     * Used for both v and not, since each maps to a primitive boolean.
     */
    public final JsonAdapter<Boolean> valueAdapter;

    public BooleanClauseJsonAdapter(Moshi moshi) {
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
        this.propertyAdapter = moshi.adapter(String.class, annotations, "property");
        this.operatorAdapter = moshi.adapter(MatchOperator.class, annotations, "operator");
        this.valueAdapter = moshi.adapter(Boolean.TYPE, annotations, "value");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BooleanClause)";
    }

    @Override
    public final BooleanClause fromJson(JsonReader reader) {
        try {
            reader.getClass();
            String str = null;
            MatchOperator matchOperator = null;
            Boolean value = null;
            // Kotlin default-argument mask: a set bit tells the defaults constructor to replace
            // that parameter with its default. Bit 3 (value 8) belongs to the fourth parameter,
            // negate, and is the only bit this method clears.
            int mask = -1;
            Boolean negate = Boolean.FALSE;
            reader.beginObject();
            while (reader.hasNext()) {
                // A repeated key is simply read again, so its last value wins.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    negate = this.valueAdapter.fromJson(reader);
                                    // An explicit JSON null is rejected rather than treated as a
                                    // missing key.
                                    if (negate == null) {
                                        throw Util.unexpectedNull("negate", "not", reader);
                                    }
                                    // Clears bit 3: -1 & -9 gives -9, and a repeated not key
                                    // leaves it at -9.
                                    mask &= -9;
                                }
                            } else {
                                value = this.valueAdapter.fromJson(reader);
                                if (value == null) {
                                    throw Util.unexpectedNull("value__", "v", reader);
                                }
                            }
                        } else {
                            matchOperator = this.operatorAdapter.fromJson(reader);
                            if (matchOperator == null) {
                                throw Util.unexpectedNull("operator_", "op", reader);
                            }
                        }
                    } else {
                        str = this.propertyAdapter.fromJson(reader);
                        if (str == null) {
                            throw Util.unexpectedNull("property_", "p", reader);
                        }
                    }
                } else {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -9 means "not" was read, so no default value is needed
            if (mask == -9) {
                // Required keys are checked only after the whole object is consumed, in p, op, v
                // order, so only the first missing one is reported.
                if (str == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (matchOperator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (value != null) {
                    return new BooleanClause(str, matchOperator, value.booleanValue(), negate.booleanValue());
                } else {
                    throw Util.missingProperty("value__", "v", reader);
                }
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // Signature of the defaults constructor: the four clause fields, then the int
                    // mask, then the marker type, whose slot is filled with null below.
                    constructor = BooleanClause.class.getDeclaredConstructor(new Class[]{String.class, MatchOperator.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    constructor.getClass();
                }
                if (str == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (matchOperator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (value != null) {
                    // Reflection unboxes value and negate for the boolean parameters. With mask -1
                    // the constructor drops the FALSE placeholder and uses its own default for
                    // negate.
                    Object newInstance = constructor.newInstance(new Object[]{str, matchOperator, value, negate, Integer.valueOf(mask), null});
                    newInstance.getClass();
                    return (BooleanClause) newInstance;
                } else {
                    throw Util.missingProperty("value__", "v", reader);
                }
            }
        } catch (Throwable thrown) {
            // Exceptions from the reader, the Util helpers and reflection all leave this method
            // unchanged in type, without being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, BooleanClause booleanClause) throws IOException {
        writer.getClass();
        // A null clause is not written as JSON null but sent to Preconditions.fail. Callers that
        // need nulls wrap this adapter with nullSafe().
        if (booleanClause != null) {
            writer.beginObject();
            writer.name("p");
            this.propertyAdapter.toJson(writer, booleanClause.property);
            writer.name("op");
            this.operatorAdapter.toJson(writer, booleanClause.operator);
            writer.name("v");
            this.valueAdapter.toJson(writer, Boolean.valueOf(booleanClause.value));
            writer.name("not");
            this.valueAdapter.toJson(writer, Boolean.valueOf(booleanClause.negate));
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
