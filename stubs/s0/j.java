package s0;

/**
 * Stand-in: Compose runtime's exception for a failed replay of recorded applier operations, under
 * its R8 name: it keeps the recorded instances, the nodes released so far, the operations and the
 * index reached, with the failure as its cause.
 */
public final class j extends RuntimeException {
    public final Object instances;
    public final Object released;
    public final Object operations;
    public final int operationIndex;

    public j(Object instances, Object released, Object operations, int operationIndex, Throwable cause) {
        super("Applier replay failed at operation " + operationIndex, cause);
        this.instances = instances;
        this.released = released;
        this.operations = operations;
        this.operationIndex = operationIndex;
    }
}
