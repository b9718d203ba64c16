/*
 * Ordered setup steps, each with a lowercase key from getStep; getStepInt follows declaration
 * order, so reordering the constants changes their numbers, for example CHOOSE is 2.
 */
package app.setup;

public enum SetupStep {
    INTRO("intro"),
    ENABLE("enable"),
    CHOOSE("choose"),
    CUSTOMIZE("customize");

    private static final kotlin.enums.EnumEntries<SetupStep> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String step;

    SetupStep(String step) {
        this.step = step;
    }

    public static kotlin.enums.EnumEntries<SetupStep> getEntries() {
        return entries;
    }

    public final String getStep() {
        return this.step;
    }

    /** The step's number, INTRO being 0. */
    public final int getStepInt() {
        return ordinal();
    }
}
