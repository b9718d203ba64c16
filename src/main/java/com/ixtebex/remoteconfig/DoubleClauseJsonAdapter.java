/*
 * Converts DoubleClause objects to and from JSON objects whose keys are p for the property, op for
 * a ComparisonOperator, v for an array of doubles and not for negation. fromJson fills local
 * variables from whichever keys appear and skips the rest, then insists that p, op and v were
 * given with non-null values. If not appeared, the clause is built directly. If not was absent, a
 * reflected defaults constructor is used instead, looked up once and kept in constructorRef, with
 * a mask that leaves negate to DoubleClause's own default. toJson emits every key, including not.
 */
package com.ixtebex.remoteconfig;

import checks.Preconditions;

import app.remoteconfig.ComparisonOperator;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

public final class DoubleClauseJsonAdapter extends JsonAdapter<DoubleClause> {
    /**
     * Filled lazily by the first read that lacks not. It is volatile so every thread sees the
     * cached reference; a concurrent first lookup just finds the same constructor twice.
     */
    public volatile Constructor<DoubleClause> constructorRef;
    /**
     * Position in this list is the index selectName reports: p 0, op 1, v 2, not 3; unmatched
     * names give -1.
     */
    public final JsonReader.Options options = JsonReader.Options.of("p", "op", "v", "not");
    public final JsonAdapter<String> propertyAdapter;
    public final JsonAdapter<ComparisonOperator> operatorAdapter;
    public final JsonAdapter<List<Double>> valuesAdapter;
    public final JsonAdapter<Boolean> negateAdapter;

    public DoubleClauseJsonAdapter(Moshi moshi) {
        moshi.getClass();
        EmptySet annotations = EmptySet.INSTANCE;
        this.propertyAdapter = moshi.adapter(String.class, annotations, "property");
        this.operatorAdapter = moshi.adapter(ComparisonOperator.class, annotations, "operator");
        // Builds the List<Double> type at runtime, so Moshi supplies a list adapter whose elements
        // are read by its Double adapter.
        this.valuesAdapter = moshi.adapter(Types.newParameterizedType(List.class, Double.class), annotations, "values");
        this.negateAdapter = moshi.adapter(Boolean.TYPE, annotations, "negate");
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(DoubleClause)";
    }

    @Override
    public final DoubleClause fromJson(JsonReader reader) {
        try {
            reader.getClass();
            String str = null;
            ComparisonOperator comparisonOperator = null;
            List list = null;
            // Mask for the Kotlin defaults constructor, where a set bit means use the default.
            // Starting at -1 sets every bit, and only bit 3 (value 8, the fourth parameter negate)
            // is ever cleared.
            int mask = -1;
            // Stays a placeholder unless not is read; with bit 3 set the constructor ignores it.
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
                                    if (bool == null) {
                                        throw Util.unexpectedNull("negate", "not", reader);
                                    }
                                    // -1 & -9 is -9; reading not twice gives -9 again, keeping the
                                    // second value.
                                    mask &= -9;
                                }
                            } else {
                                list = this.valuesAdapter.fromJson(reader);
                                // An empty array passes; only a JSON null here, or a missing v
                                // below, is rejected.
                                if (list == null) {
                                    throw Util.unexpectedNull("values", "v", reader);
                                }
                            }
                        } else {
                            comparisonOperator = this.operatorAdapter.fromJson(reader);
                            if (comparisonOperator == null) {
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
                    // The name and its full value are skipped, so fields this adapter does not
                    // know are ignored rather than failing.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -9 means "not" was read, so no default value is needed
            if (mask == -9) {
                // Checks run after endObject and in a fixed order, so a clause missing both op and
                // v reports only op.
                if (str == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (comparisonOperator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (list != null) {
                    return new DoubleClause(str, comparisonOperator, list, bool.booleanValue());
                } else {
                    throw Util.missingProperty("values", "v", reader);
                }
            } else {
                Constructor constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types match the defaults constructor: the four fields, an int
                    // mask and the marker class, whose argument is null below.
                    constructor = DoubleClause.class.getDeclaredConstructor(new Class[]{String.class, ComparisonOperator.class, List.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    constructor.getClass();
                }
                if (str == null) {
                    throw Util.missingProperty("property_", "p", reader);
                } else if (comparisonOperator == null) {
                    throw Util.missingProperty("operator_", "op", reader);
                } else if (list != null) {
                    // The list is passed as read; mask -1 makes the constructor replace bool with
                    // negate's default.
                    Object newInstance = constructor.newInstance(new Object[]{str, comparisonOperator, list, bool, Integer.valueOf(mask), null});
                    newInstance.getClass();
                    return (DoubleClause) newInstance;
                } else {
                    throw Util.missingProperty("values", "v", reader);
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions and the data errors raised above pass through with
            // their original types.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, DoubleClause doubleClause) throws IOException {
        writer.getClass();
        // A null DoubleClause goes to Preconditions.fail instead of producing JSON null; wrapping
        // with nullSafe() handles nulls.
        if (doubleClause != null) {
            writer.beginObject();
            writer.name("p");
            this.propertyAdapter.toJson(writer, doubleClause.property);
            writer.name("op");
            this.operatorAdapter.toJson(writer, doubleClause.operator);
            writer.name("v");
            this.valuesAdapter.toJson(writer, doubleClause.values);
            writer.name("not");
            // Always writing not means a round trip yields mask -9 and the direct constructor.
            this.negateAdapter.toJson(writer, Boolean.valueOf(doubleClause.negate));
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
