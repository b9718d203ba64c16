/*
 * Declaration order sets rank: later constants outrank earlier ones in MutatorMutex.
 */
package app.ui2;

public enum MutatePriority {
	Default, UserInput, PreventUserInput;

	private static final gu.a_2 $ENTRIES = c1.c_2.a(values());

	public static gu.a_2<MutatePriority> getEntries() {
		return $ENTRIES;
	}
}
