package s0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;


/**
 * Stand-in: Compose runtime's Applier under its R8 name, whose members the app's code calls by
 * their R8 letters. Each letter hands on to the served Applier (Compose 1.7), so a class that
 * implements this is a real Applier; c (apply a block to the current node) and i (reuse the current
 * node), which newer runtimes add, do what those do.
 */
public interface c_2 extends Applier<Object> {
    Object b();

    /** Applies block to the current node with value (what a newer Applier's apply does). */
    default void c(Object value, nu.p_2 block) {
        block.invoke(b(), value);
    }

    void clear();

    void d(int index, Object node);

    void e(Object node);

    void f();

    void g(int from, int to, int count);

    void h(int index, int count);

    /** Tells the current node it is reused (what a newer Applier's reuse does). */
    default void i() {
        Object current = b();
        if (current instanceof ComposeNodeLifecycleCallback) {
            ((ComposeNodeLifecycleCallback) current).onReuse();
        }
    }

    void j(int index, Object node);

    void k();

    @Override
    default Object getCurrent() {
        return b();
    }

    @Override
    default void down(Object node) {
        e(node);
    }

    @Override
    default void up() {
        f();
    }

    @Override
    default void insertTopDown(int index, Object node) {
        d(index, node);
    }

    @Override
    default void insertBottomUp(int index, Object node) {
        j(index, node);
    }

    @Override
    default void remove(int index, int count) {
        h(index, count);
    }

    @Override
    default void move(int from, int to, int count) {
        g(from, to, count);
    }

    @Override
    default void onEndChanges() {
        k();
    }
}
