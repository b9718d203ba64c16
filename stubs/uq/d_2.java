package uq;

/** Stand-in for Firebase Crashlytics' rollouts-state subscriber under its R8 name. */
public interface d_2 {
}
