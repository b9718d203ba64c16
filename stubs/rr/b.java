package rr;

/** Stand-in for Firebase components' Provider under its R8 name. */
public interface b {
    Object get();
}
