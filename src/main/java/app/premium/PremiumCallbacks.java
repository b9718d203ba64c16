/*
 * Collects small callbacks used around the premium screen: a failure message when something
 * closes, feature initialization once a gate reports enabled, and direct execution of queued
 * tasks, plus a list helper.
 */
package app.premium;

import com.ixtebex.premium.PremiumfeaturesActivity;
import com.google.android.gms.internal.mlkit_vision_digital_ink.vb0;

import common.CloseListener;

import crashguard.CrashGuard;

import featureconfig.FeatureGate;

import features.FeatureInitializer;

import java.util.ArrayList;

import queue.TaskQueue;

public final class PremiumCallbacks implements CloseListener, FeatureGate.Callback, TaskQueue.Listener {

    /** Returns the element {@code offset} positions from the end of the list. */
    public static Object getFromEnd(int offset, ArrayList list) {
        // Offset 1 returns the last element; offset 0, or an offset larger than the size, falls
        // outside the list and throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    @Override
    public void onClose() {
        int initMarker = PremiumfeaturesActivity.initMarker;
        // Shows a fixed failure message each time the close callback fires.
        vb0.a("Failed, Try again later", 0);
    }

    @Override
    public void onCompleted(boolean enabled) {
        if (enabled) {
            FeatureInitializer initializer = FeatureInitializer.INSTANCE;
            // Initialization is skipped for a class the crash guard has already recorded; the
            // enabled flag is set before initialize runs, and any throwable is handed to the crash
            // guard instead of propagating.
            if (!CrashGuard.crashingClasses.contains(FeatureInitializer.class)) {
                try {
                    FeatureInitializer.enabled = true;
                    FeatureInitializer.INSTANCE.initialize();
                } catch (Throwable e) {
                    CrashGuard.handleThrowable(FeatureInitializer.class, e);
                }
            }
        }
    }

    @Override
    public void onTask(TaskQueue.Task task, TaskQueue queue) {
        // Runs the task at once on the caller's thread; the queue argument is not used.
        task.run();
    }
}
