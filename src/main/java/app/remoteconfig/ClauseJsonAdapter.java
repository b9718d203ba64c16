package app.remoteconfig;

import app.module.AppModule;

import com.ixtebex.remoteconfig.BooleanClause;
import com.ixtebex.remoteconfig.DoubleClause;
import com.ixtebex.remoteconfig.LongClause;
import com.ixtebex.remoteconfig.PercentClause;
import com.ixtebex.remoteconfig.StringClause;

import app.core.u0_2;

// Reads a rule clause, picking the concrete clause adapter from its "op" and "p" fields.
public final class ClauseJsonAdapter extends st.q_2 {
    public final st.q_2<StringClause> stringClauseAdapter;
    public final st.q_2<LongClause> longClauseAdapter;
    public final st.q_2<DoubleClause> doubleClauseAdapter;
    public final st.q_2<BooleanClause> booleanClauseAdapter;
    public final st.q_2<PercentClause> percentClauseAdapter;

    /**
     * One adapter per concrete clause class, looked up once per instance.
     */
    public ClauseJsonAdapter(st.f0_2 moshi) {
        super();
        moshi.getClass();
        this.stringClauseAdapter = moshi.a(StringClause.class);
        this.longClauseAdapter = moshi.a(LongClause.class);
        this.doubleClauseAdapter = moshi.a(DoubleClause.class);
        this.booleanClauseAdapter = moshi.a(BooleanClause.class);
        this.percentClauseAdapter = moshi.a(PercentClause.class);
    }

    @Override
    public final Object b(st.v_2 reader) {
        try {
            reader.getClass();
            // Field order does not matter: "op" and "p" are collected from this scan before any
            // clause adapter is chosen.
            st.v_2 peeked = reader.d0();
            String op;
            String property;
            try {
                peeked.n();
                op = null;
                property = null;
                while (peeked.E()) {
                    String name = peeked.N();
                    if (ou.j.a(name, "op")) {
                        op = peeked.Z();
                        continue;
                    }
                    if (ou.j.a(name, "p")) {
                        property = peeked.Z();
                        continue;
                    }
                    // Any other field is skipped so the scan can reach the end of the object.
                    peeked.y0();
                }
                zt.e0_2 unit = zt.e0_2.a;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // On failure the scanning reader is closed and the original exception still
                    // propagates.
                    u0_2.d(peeked, e);
                }
            }
            peeked.close();
            RuleClause clause;
            // A "pct" op always selects the percent clause, whatever the property's type.
            if (ou.j.a(op, "pct")) {
                Object json = reader.o0();
                Object result;
                try {
                    result = (PercentClause) this.percentClauseAdapter.d(json);
                } catch (Throwable e) {
                    result = new zt.p_2.a_2(e);
                }
                Throwable error = zt.p_2.a(result);
                if (error != null) {
                    ((lf.a_2) AppModule.getFirebaseCrashlytics()).b(error);
                }
                clause = (PercentClause) (!(result instanceof zt.p_2.a_2) ? result : null);
                if (clause == null) {
                    // A missing property becomes "" because UnknownClause hashes its property and
                    // needs it non-null.
                    clause = new UnknownClause(property == null ? "" : property);
                }
            } else {
                SignalProperty.Companion.getClass();
                // Every other op needs a known signal, looked up by the "p" key.
                SignalProperty signal = (SignalProperty) SignalProperty.keyToProperty.get(property);
                if (signal == null) {
                    // An unknown signal is skipped in the input and yields an UnknownClause, so
                    // its condition never matches instead of the ruleset failing.
                    reader.y0();
                    vw.a_2.a.i("Remote config: unknown signal '%s'", property);
                    return new UnknownClause(property == null ? "" : property);
                }
                SignalType type = signal.getType();
                st.q_2 adapter;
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
                        // String and JSON signals share the string clause adapter.
                        adapter = this.stringClauseAdapter;
                        break;
                    default:
                        ab.a_2.c();
                        return null;
                }
                // A clause that fails to parse is reported and logged, then replaced by an
                // UnknownClause, so one bad clause does not drop the ruleset.
                Object json = reader.o0();
                Object result;
                try {
                    result = (RuleClause) adapter.d(json);
                } catch (Throwable e) {
                    result = new zt.p_2.a_2(e);
                }
                Throwable error = zt.p_2.a(result);
                if (error != null) {
                    ((lf.a_2) AppModule.getFirebaseCrashlytics()).b(error);
                    vw.a_2.a.j(error, "Remote config: dropped malformed clause for signal '%s'", property);
                }
                clause = (RuleClause) (!(result instanceof zt.p_2.a_2) ? result : null);
                if (clause == null) {
                    clause = new UnknownClause(property == null ? "" : property);
                }
            }
            return clause;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void g(st.b0_2 writer, Object value) {
        writer.getClass();
        // Rulesets are only read here; writing always throws.
        throw new UnsupportedOperationException("Rulesets are read-only on device");
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping it or declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
