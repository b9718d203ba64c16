package rs;

/** Stand-in for Firebase Remote Config's interop under its R8 name: registers a rollouts subscriber. */
public interface a_2 {
    void a(uq.d_2 subscriber);
}
