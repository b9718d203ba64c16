/*
 * Placeholder clause for entries that could not be decoded or that name an unknown signal. It is
 * never negated and never matches, so any condition containing it fails in RuleEvaluator. Equality
 * and hashing use only the property.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownClause extends RuleClause {
    public final String property;

    public UnknownClause(String property) {
        super(0);
        this.property = property;
    }

    @Override
    public final boolean isNegated() {
        return false;
    }

    @Override
    public final String getProperty() {
        return this.property;
    }

    @Override
    public final boolean matches(SignalDefinition signal) {
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownClause)) {
            return false;
        }
        UnknownClause clause = (UnknownClause) other;
        if (!Intrinsics.areEqual(this.property, clause.property)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // property must be non-null here; ClauseJsonAdapter substitutes "" when p is missing.
        return this.property.hashCode();
    }

    @Override
    public final String toString() {
        return "UnknownClause(property=" + this.property + ")";
    }
}
