package hashing;

/** One step of a generated hashCode: adds the value's hash to the running hash, then multiplies. */
public final class HashHelper {
    private HashHelper() {}

    public static int combine(int hash, Object value, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
