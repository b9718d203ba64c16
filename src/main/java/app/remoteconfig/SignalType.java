package app.remoteconfig;

@st.r_2(generateAdapter = false)
public enum SignalType {
    /**
     * Each type is read from its one-letter JSON name, so renaming one changes which config values
     * map to it.
     */
    @st.p_2(name = "b") BOOLEAN,
    @st.p_2(name = "l") LONG,
    @st.p_2(name = "d") DOUBLE,
    @st.p_2(name = "s") STRING,
    @st.p_2(name = "j") JSON;

    private static final gu.a_2 $ENTRIES = c1.c_2.a(values());

    public static gu.a_2<SignalType> getEntries() {
        return $ENTRIES;
    }

    // Converts a raw string value to this type, or null when it does not parse.
    public final Object coerce(String signal) {
        signal.getClass();
        switch (this) {
            case LONG:
                return wu.r_2.i(signal);
            case DOUBLE:
                try {
                    // The pre-check plus the catch make malformed text return null rather than
                    // throw.
                    if (wu.r_2.f(signal)) {
                        return Double.parseDouble(signal);
                    }
                } catch (NumberFormatException e) {}
                return null;
            case BOOLEAN:
                // Only the exact lowercase words parse; "True" or "1" give null.
                if (signal.equals("true")) {
                    return Boolean.TRUE;
                }
                if (signal.equals("false")) {
                    return Boolean.FALSE;
                }
                return null;
            case STRING:
            // String and JSON values pass through unchanged.
            case JSON:
                break;
            default:
                ab.a_2.c();
                signal = null;
                break;
        }
        return signal;
    }
}
