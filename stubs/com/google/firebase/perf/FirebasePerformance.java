// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which can't be
// had here: the app holds one instance; nothing is measured or uploaded.
package com.google.firebase.perf;

public final class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }
}
