/*
 * Base for decoded clauses: each has a property name, a negation flag and a match test against one
 * signal.
 */
package app.remoteconfig;

public abstract class RuleClause {
    private RuleClause() {}

    public RuleClause(int marker) {
        this();
    }

    public abstract boolean isNegated();

    public abstract String getProperty();

    public abstract boolean matches(SignalDefinition signal);
}
