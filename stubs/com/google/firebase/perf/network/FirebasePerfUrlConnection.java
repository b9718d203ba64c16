// Stand-in for Firebase Performance Monitoring's URL-connection instrumentation
// (com.google.firebase:firebase-perf), which can't be had here: the connection is handed back as
// it is; nothing is measured or uploaded.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
