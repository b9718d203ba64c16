/*
 * Turns package added, removed and replaced broadcasts into calls on the registered
 * PackageChangeListener objects, passing each one the action and the bare package name. register
 * builds a filter from the actions list plus the package data scheme and registers this receiver.
 * onReceive then takes the name from the intent data and hands it to the receivers list in
 * insertion order. unregister must use a context on which register ran, because the platform
 * throws when asked to unregister a receiver it does not know.
 */
package app.rentevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import android.content.IntentFilter;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class PackageChangeReceiver extends BroadcastReceiver {

    /**
     * Shared by register and onReceive, so the filter and the accept check always use the same
     * three actions.
     */
    public final List<String> actions = ArraysKt.asList(new String[]{
            "android.intent.action.PACKAGE_ADDED",
            "android.intent.action.PACKAGE_REMOVED",
            "android.intent.action.PACKAGE_REPLACED"
    });

    /**
     * Raw list that onReceive reads only as PackageChangeListener; any other element type fails
     * with a ClassCastException at dispatch.
     */
    public final ArrayList receivers = new ArrayList();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        String packageName;
        if (CollectionsKt.contains(this.actions, action) && intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null && StringsKt.startsWith(dataString, "package:", false)) {
                // Strips the eight-character "package:" prefix, so "package:com.example" gives
                // "com.example"; the prefix match is case-sensitive.
                packageName = dataString.substring(8);
            } else {
                packageName = null;
            }

            if (packageName != null) {
                String action2 = intent.getAction();
                // Added/removed broadcasts that are part of an update are skipped.
                if ((Intrinsics.areEqual(action2, "android.intent.action.PACKAGE_REMOVED") || Intrinsics.areEqual(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) && intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                    return;
                }

                ArrayList listeners = this.receivers;
                int size = listeners.size();
                // Size is read once, so a listener added during dispatch is not called for this
                // broadcast.
                for (int i = 0; i < size; i++) {
                    ((PackageChangeListener) listeners.get(i)).onPackageChanged(intent.getAction(), packageName);
                }
                return;
            }
        }
    }

    public final void addListener(PackageChangeListener listener) {
        receivers.add(listener);
    }

    /** Package broadcasts carry the package: data scheme, so the filter names it. */
    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        filter.addDataScheme("package");
        context.registerReceiver(this, filter);
    }

    public final void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
