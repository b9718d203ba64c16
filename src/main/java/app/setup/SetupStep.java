package app.setup;

public enum SetupStep {
    INTRO("intro"),
    ENABLE("enable"),
    CHOOSE("choose"),
    CUSTOMIZE("customize");

    private static final gu.a_2 entries = c1.c_2.a(values());
    private final String step;

    SetupStep(String step) {
        this.step = step;
    }

    public static gu.a_2<SetupStep> getEntries() {
        return entries;
    }

    /**
     * Returns the lowercase key, for example CHOOSE gives "choose".
     */
    public final String getStep() {
        return this.step;
    }
}
