/*
 * Loads a native prediction model from the app's assets and runs lookups through the numeric
 * handle that native code returns. loadModelAsync hands loadModel to a background executor once
 * the gate is open, and the status flags stop any further load after a success, a failure or while
 * one is running, so a failed load is not retried. predict does not check those flags, so callers
 * check isReady first. Finalization frees the native handle.
 */
package com.garvilor;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import gate.ModelLoadGate;

public class PredictionHelper {
    private long modelHandle = 0;
    private AssetManager assets;
    private boolean loadFailed = false;
    private boolean loading = false;
    private boolean loaded = false;
    private ModelLoadGate modelLoadGate;

    private Context context;

    public PredictionHelper(Context context, ModelLoadGate modelLoadGate) {
        this.context = context;
        this.modelLoadGate = modelLoadGate;
        this.assets = context.getAssets();
    }

    public boolean isReady() {
        return modelLoadGate.isOpen() && isLoaded();
    }

    public String[] predict(String input, int topK) {
        // The input is lowercased before it reaches native code.
        return predictNative(modelHandle, input.toLowerCase(), topK);
    }

    private void loadModel() {
        if (isLoadBlocked())
            return;
        loading = true;
        modelHandle = loadModelNative("themes.db", assets);
        // A zero handle means the native load failed.
        if (modelHandle == 0)
            loadFailed = true;
        else {
            loaded = true;
            loading = false;
        }
        if(modelHandle == 0) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Failed to load fst model to memory."));
        }
    }

    // Skips loading when the gate is closed or a load already succeeded, failed or is running.
    private boolean isLoadBlocked() {
        return !modelLoadGate.isOpen() || isLoaded() || loadFailed || loading;
    }

    public void loadModelAsync() {
        if (isLoadBlocked())
            return;
        AsyncTask.execute(this::loadModel);
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            // A zero handle means nothing was loaded, so there is nothing to release.
            if (modelHandle != 0) {
                releaseNative(modelHandle);
                modelHandle = 0;
                loaded = false;
            }
        } finally {
            super.finalize();
        }
    }

    private native long loadModelNative(String dbFileName, AssetManager mgr);
    private native String[] predictNative(long handle, String input, int topK);
    private native void releaseNative(long handle);

    static {
        // Runs when the class is initialized, so the library is in place before any native method
        // is called.
        System.loadLibrary("playwright");
    }
}
