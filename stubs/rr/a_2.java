package rr;

/**
 * Stand-in for Firebase components' Deferred under its R8 name: a_3 is the handler told when the
 * deferred provider becomes available (app.vellabex.testing.TilesTestingLoadListener is one).
 */
public interface a_2 {
    interface a_3 {
        void e(b provider);
    }
}
