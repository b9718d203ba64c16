/*
 * Records edits made through the s0.c_2 interface and later replays them, in the same order, onto
 * another s0.c_2 through applyChanges. Each recording method hands opStack an opcode followed by
 * its int arguments, and hands objectStack any node or block. applyChanges reads both back in
 * step, so each recording method and its replay case must agree on opcode, argument count and
 * object order. The LinearLayout constructor instead holds a row's views and does not set up
 * recording.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

public final class OperationApplier implements s0.c_2 {

    /**
     * Opcodes 0 to 8, each followed by the ints that its replay case reads.
     */
    public final Object opStack;
    /**
     * Nodes and insert blocks in call order; replay consumes them through objectIndex.
     */
    public final Object objectStack;
    public final Object root;
    /** The binding's root view (the toggle row); null for a recording. */
    public final Object rootView;

    public OperationApplier(LinearLayout container, LinearLayout row, AppCompatImageView icon) {
        this.opStack = container;
        this.objectStack = row;
        this.root = icon;
        this.rootView = container;
    }

    public OperationApplier(Object root) {
        this.rootView = null;
        this.opStack = new y.u_2();
        this.objectStack = new y.b0_2<>(null);
        this.root = root;
    }

    /**
     * Replays the recorded operations onto {@code applier} and clears the recording.
     */
    public void applyChanges(s0.c_2 applier, a1.l_2 slots) {
        try {
            y.u_2 ops = (y.u_2) opStack;
            int size = ops.b_4;
            y.b0_2 instances = (y.b0_2) objectStack;
            // Collects every slot taken at opcode 8, so a failure can report them along with the
            // rest of the state.
            y.b0_2 released = new y.b0_2<>(null);
            try {
                // The op index is advanced before each read so a failure reports the position reached.
                int opIndex = 0;
                int objectIndex = 0;
                try {
                    // For example, e(n) followed by h(2, 5) is recorded as the ints 1, 2, 2, 5
                    // with the single object n. The loop reads 1 and calls e(n), then reads 2, 2
                    // and 5 and calls h(2, 5), leaving objectIndex at 1.
                    while (opIndex < size) {
                        // Any value outside 0 to 8 is skipped without reading arguments.
                        switch (ops.c(opIndex++)) {
                            case 0:
                                applier.i();
                                break;
                            case 1:
                                applier.e(instances.b(objectIndex++));
                                break;
                            case 2: {
                                int from = ops.c(opIndex++);
                                int to = ops.c(opIndex++);
                                applier.h(from, to);
                                break;
                            }
                            case 3: {
                                int from = ops.c(opIndex++);
                                int to = ops.c(opIndex++);
                                int count = ops.c(opIndex++);
                                applier.g(from, to, count);
                                break;
                            }
                            case 4:
                                applier.clear();
                                break;
                            case 5: {
                                int position = ops.c(opIndex++);
                                applier.d(position, instances.b(objectIndex++));
                                break;
                            }
                            case 6: {
                                int position = ops.c(opIndex++);
                                applier.j(position, instances.b(objectIndex++));
                                break;
                            }
                            case 7: {
                                // c records the block before the node, so the block is read first
                                // and the call restores the original argument order.
                                nu.p_2 block = (nu.p_2) instances.b(objectIndex++);
                                applier.c(instances.b(objectIndex++), block);
                                break;
                            }
                            case 8: {
                                Object currentSlot = applier.b();
                                // The slot from applier.b() gets node.i() only when it is an
                                // s0.h_2 and slots.f.o accepts it; a slot of any type is then
                                // added to released before applier.f().
                                if (currentSlot instanceof s0.h_2) {
                                    s0.h_2 node = (s0.h_2) currentSlot;
                                    if (slots.f.o(node)) {
                                        node.i();
                                    }
                                }
                                released.g(currentSlot);
                                applier.f();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // Every recorded object must be consumed exactly once; a count that differs
                    // from instances.b_4 is reported through s0.u_2.c.
                    if (objectIndex != instances.b_4) {
                        s0.u_2.c("Applier operation size mismatch");
                    }
                    instances.i();
                    ops.b_4 = 0;
                    return;
                } catch (Exception e) {
                    // The wrapper carries the objects, the released slots, the ops and the index
                    // reached, which is already past the opcode or argument being read.
                    throw new s0.j(instances, released, ops, opIndex, e);
                }
            } finally {
                // k runs on the target whether replay finishes or throws.
                applier.k();
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged, so the s0.j wrapper and any Error pass through without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object b() {
        return root;
    }

    @Override
    public void c(Object node, nu.p_2 insertBlock) {
        ((y.u_2) opStack).a(7);
        y.b0_2 arg2 = (y.b0_2) objectStack;
        arg2.g(insertBlock);
        arg2.g(node);
    }

    @Override
    public void clear() {
        ((y.u_2) opStack).a(4);
    }

    @Override
    public void d(int position, Object node) {
        y.u_2 arg = (y.u_2) opStack;
        // Opcode 5, then the position; the node goes to objectStack.
        arg.a(5);
        arg.a(position);
        ((y.b0_2) objectStack).g(node);
    }

    @Override
    public void e(Object node) {
        ((y.u_2) opStack).a(1);
        ((y.b0_2) objectStack).g(node);
    }

    @Override
    public void f() {
        ((y.u_2) opStack).a(8);
    }

    @Override
    public void g(int from, int to, int count) {
        y.u_2 arg = (y.u_2) opStack;
        // Opcode 3, then from, to and count, in the order the replay case reads them.
        arg.a(3);
        arg.a(from);
        arg.a(to);
        arg.a(count);
    }

    @Override
    public void h(int from, int to) {
        y.u_2 arg = (y.u_2) opStack;
        arg.a(2);
        arg.a(from);
        arg.a(to);
    }

    @Override
    public void i() {
        ((y.u_2) opStack).a(0);
    }

    @Override
    public void j(int position, Object node) {
        y.u_2 arg = (y.u_2) opStack;
        arg.a(6);
        arg.a(position);
        ((y.b0_2) objectStack).g(node);
    }

    /**
     * Does nothing, so a recorder used as a replay target adds no work after replay.
     */
    @Override
    public void k() {
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
