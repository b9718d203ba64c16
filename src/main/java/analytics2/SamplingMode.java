package analytics2;

@st.r_2(generateAdapter = false)
public enum SamplingMode {
    /**
     * The serialized names are lowercase and independent of the constant names, so renaming a
     * constant does not change what remote config must contain.
     */
    @st.p_2(name = "user")
    USER,
    @st.p_2(name = "session")
    SESSION;

    private static final gu.a_2 $ENTRIES = c1.c_2.a(values());

    public static gu.a_2<SamplingMode> getEntries() {
        return $ENTRIES;
    }
}
