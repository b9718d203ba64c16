package app.remoteconfig;

@st.r_2(generateAdapter = false)
public enum MatchOperator {
    /**
     * The single supported operator, read from JSON as "is".
     */
    @st.p_2(name = "is") IS;

    private static final gu.a_2 $ENTRIES = c1.c_2.a(values());

    public static gu.a_2<MatchOperator> getEntries() {
        return $ENTRIES;
    }
}
