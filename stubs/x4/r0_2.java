package x4;

/**
 * Stand-in: a library class R8 merged under this name, of which the code names only a_2, a
 * callback with one method a (app.feedback2.FeedbackCallbacks' cancel kind hands on to it);
 * nothing in the app makes one.
 */
public final class r0_2 {
    private r0_2() {}

    public interface a_2 {
        void a();
    }
}
