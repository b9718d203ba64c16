/*
 * Thrown into the job of a mutation that MutatorMutex displaces.
 */
package app.ui2;

public final class MutationInterruptedException extends a1.j {

    public MutationInterruptedException(String str, int i) {
        super(str, i);
    }
}
