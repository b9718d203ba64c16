package app.core;

/**
 * Supplies a set of user properties (a map of name to value) for the analytics user-properties
 * upload; the setup screens' click/completion timestamps implement it.
 */
public interface UserPropertySupplier {
    /** The user properties to record, as a Map of name to value, computed at the time of the call. */
    Object getProperties();
}
