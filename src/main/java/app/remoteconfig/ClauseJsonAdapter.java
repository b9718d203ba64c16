/*
 * Decodes one clause in two passes. First a peeked copy of the reader scans the object for the op
 * and p strings without consuming anything. Then the real reader reads the whole object as a plain
 * value and hands it to one of five clause adapters built from the given Moshi. A pct op always
 * goes to the percent adapter; otherwise the signal registered under p in
 * SignalProperty.keyToProperty picks the adapter by its SignalType. A failure inside the chosen
 * adapter is logged and becomes an UnknownClause rather than an exception.
 */
package app.remoteconfig;

import app.module.AppModule;

import com.ixtebex.remoteconfig.BooleanClause;
import com.ixtebex.remoteconfig.DoubleClause;
import com.ixtebex.remoteconfig.LongClause;
import com.ixtebex.remoteconfig.PercentClause;
import com.ixtebex.remoteconfig.StringClause;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

// Reads a rule clause, picking the concrete clause adapter from its "op" and "p" fields.
public final class ClauseJsonAdapter extends JsonAdapter {
    public final JsonAdapter<StringClause> stringClauseAdapter;
    public final JsonAdapter<LongClause> longClauseAdapter;
    public final JsonAdapter<DoubleClause> doubleClauseAdapter;
    public final JsonAdapter<BooleanClause> booleanClauseAdapter;
    public final JsonAdapter<PercentClause> percentClauseAdapter;

    /**
     * Each adapter is fetched from Moshi once here and reused by every fromJson call on this
     * instance.
     */
    public ClauseJsonAdapter(Moshi moshi) {
        super();
        moshi.getClass();
        this.stringClauseAdapter = moshi.adapter(StringClause.class);
        this.longClauseAdapter = moshi.adapter(LongClause.class);
        this.doubleClauseAdapter = moshi.adapter(DoubleClause.class);
        this.booleanClauseAdapter = moshi.adapter(BooleanClause.class);
        this.percentClauseAdapter = moshi.adapter(PercentClause.class);
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            reader.getClass();
            // peekJson gives an independent reader over the same value, so the scan leaves reader
            // at the start of the clause for the full read below.
            JsonReader peeked = reader.peekJson();
            String op;
            String property;
            try {
                peeked.beginObject();
                op = null;
                property = null;
                // Keys other than op and p are skipped. A repeated key keeps its last value, and a
                // missing key leaves its variable null.
                while (peeked.hasNext()) {
                    String name = peeked.nextName();
                    if (Intrinsics.areEqual(name, "op")) {
                        op = peeked.nextString();
                        continue;
                    }
                    if (Intrinsics.areEqual(name, "p")) {
                        property = peeked.nextString();
                        continue;
                    }
                    peeked.skipValue();
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(peeked, e);
                }
            }
            peeked.close();
            RuleClause clause;
            // Percent clauses are decoded without consulting the signal registry, so they decode
            // even when p names no known signal.
            if (Intrinsics.areEqual(op, "pct")) {
                Object json = reader.readJsonValue();
                Object result;
                try {
                    result = this.percentClauseAdapter.fromJsonValue(json);
                } catch (Throwable e) {
                    // Any decoding error is captured as a Result.Failure instead of escaping, so
                    // it can be reported and replaced below.
                    result = new Result.Failure(e);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    AppModule.getFirebaseCrashlytics().logException(error);
                }
                // A failed or null decode yields an UnknownClause, with a missing p stored as the
                // empty string so UnknownClause always gets a non-null property.
                clause = (PercentClause) (!(result instanceof Result.Failure) ? result : null);
                if (clause == null) {
                    clause = new UnknownClause(property == null ? "" : property);
                }
            } else {
                SignalProperty.Companion.getClass();
                // Example: p = "x" with no registered signal gives null here, so the clause is
                // skipped and UnknownClause("x") is returned.
                SignalProperty signal = SignalProperty.keyToProperty.get(property);
                if (signal == null) {
                    // Skipping consumes this clause, so the enclosing reader stays positioned for
                    // the next element.
                    reader.skipValue();
                    Log.i("RemoteConfig", String.format("Remote config: unknown signal '%s'", property));
                    return new UnknownClause(property == null ? "" : property);
                }
                SignalType type = signal.getType();
                JsonAdapter adapter;
                // JSON-typed signals are decoded with the same adapter as STRING ones.
                switch (type) {
                    case DOUBLE:
                        adapter = this.doubleClauseAdapter;
                        break;
                    case LONG:
                        adapter = this.longClauseAdapter;
                        break;
                    case BOOLEAN:
                        adapter = this.booleanClauseAdapter;
                        break;
                    case STRING:
                    case JSON:
                        adapter = this.stringClauseAdapter;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Object json = reader.readJsonValue();
                Object result;
                try {
                    result = (RuleClause) adapter.fromJsonValue(json);
                } catch (Throwable e) {
                    result = new Result.Failure(e);
                }
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    AppModule.getFirebaseCrashlytics().logException(error);
                    // Unlike the percent branch, this branch also logs a warning that names the
                    // signal.
                    Log.w("RemoteConfig", String.format("Remote config: dropped malformed clause for signal '%s'", property), error);
                }
                clause = (RuleClause) (!(result instanceof Result.Failure) ? result : null);
                if (clause == null) {
                    clause = new UnknownClause(property == null ? "" : property);
                }
            }
            return clause;
        } catch (Throwable undeclared) {
            // Checked exceptions from the reader, such as IOException, are rethrown unchanged
            // without being declared.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        writer.getClass();
        // Only decoding is supported, so any attempt to serialize a clause throws.
        throw new UnsupportedOperationException("Rulesets are read-only on device");
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that declares none. The
     * RuntimeException return type only lets call sites write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
