// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't be
// had here: no messaging server is reached, so no registration token is ever issued.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's registration token; null while none has been issued. */
    public String getToken() {
        return null;
    }
}
