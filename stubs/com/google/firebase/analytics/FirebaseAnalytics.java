// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which can't be had
// here: holds the collection switch the app sets and sends nothing anywhere; while collection is
// on, events and user properties are written to the local log (tag FA).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public boolean collectionEnabled = true;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i("FA", "Logging event: " + name + ", params: " + params);
        }
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.i("FA", "Setting user property: " + name + "=" + value);
        }
    }
}
