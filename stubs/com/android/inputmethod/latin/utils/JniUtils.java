package com.android.inputmethod.latin.utils;

import android.util.Log;

/**
 * Stands for the keyboard's native (JNI) library loader: the native library can't be had here,
 * so loading reports that it is not loaded.
 */
public final class JniUtils {
    private static final String TAG = "JniUtils";
    public static boolean sHaveNativeLib = false;

    private JniUtils() {}

    public static void loadNativeLibrary() {
        sHaveNativeLib = false;
        Log.w(TAG, "Native library not available, running without it");
    }
}
