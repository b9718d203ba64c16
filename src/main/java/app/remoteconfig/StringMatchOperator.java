package app.remoteconfig;

@st.r_2(generateAdapter = false)
public enum StringMatchOperator {
    /**
     * JSON uses short codes; note that CONTAINS is read from "has".
     */
    @st.p_2(name = "in") IN,
    @st.p_2(name = "has") CONTAINS,
    @st.p_2(name = "sw") STARTS_WITH,
    @st.p_2(name = "ew") ENDS_WITH;

    private static final gu.a_2 $ENTRIES = c1.c_2.a(values());

    public static gu.a_2<StringMatchOperator> getEntries() {
        return $ENTRIES;
    }
}
