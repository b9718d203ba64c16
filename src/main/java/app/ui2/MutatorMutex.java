/*
 * Keeps the currently running mutation in an atomic reference. A new mutation replaces it unless
 * the running one outranks it. Replacement retries compare-and-set, so each successful caller
 * cancels exactly the predecessor it swapped out, and that job is cancelled with
 * MutationInterruptedException.
 */
package app.ui2;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutatorMutex {

    public final AtomicReference<Mutation> currentMutation = new AtomicReference<>(null);
    public final ov.c_2 state = new ov.c_2();

    // Installs the mutation and cancels the running one, unless that one has a higher priority.
    public static final void beginMutation(MutatorMutex mutator, Mutation mutation) {
        AtomicReference currentMutationAR = mutator.currentMutation;
        while (true) {
            Mutation current = (Mutation) currentMutationAR.get();
            // Equal rank does not throw, so a same-priority mutation displaces the old one. For
            // example, UserInput over UserInput succeeds, while Default over UserInput throws.
            if (current != null && mutation.priority.compareTo(current.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            do {
                if (currentMutationAR.compareAndSet(current, mutation)) {
                    if (current != null) {
                        current.job.n(new MutationInterruptedException("Mutation interrupted", 2));
                        return;
                    }
                    return;
                }
            } while (currentMutationAR.get() == current);
        }
    }

    public static final class Mutation {
        public final MutatePriority priority;
        public final fv.n1_2 job;

        public Mutation(MutatePriority priority, fv.n1_2 job) {
            this.priority = priority;
            this.job = job;
        }
    }
}
