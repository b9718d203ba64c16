package app.rentevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import au.r_2;
import au.y_2;

import java.util.ArrayList;
import java.util.List;

import ou.j;

import wu.s_2;

/**
 * Forwards package added, removed and replaced broadcasts to every listener in receivers, along
 * with the package name.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {

    public final List<String> actions = r_2.i(new String[]{
            "android.intent.action.PACKAGE_ADDED",
            "android.intent.action.PACKAGE_REMOVED",
            "android.intent.action.PACKAGE_REPLACED"
    });

    public final ArrayList receivers = new ArrayList();

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        String packageName;
        // A null intent or any action outside this list is ignored.
        if (y_2.C(this.actions, action) && intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null && s_2.r(dataString, "package:", false)) {
                // Strips the 8-character "package:" prefix, so "package:com.example" gives
                // "com.example".
                packageName = dataString.substring(8);
            } else {
                packageName = null;
            }

            if (packageName != null) {
                String action2 = intent.getAction();
                // Added/removed broadcasts that are part of an update are skipped.
                if ((j.a(action2, "android.intent.action.PACKAGE_REMOVED") || j.a(intent.getAction(), "android.intent.action.PACKAGE_ADDED")) && intent.getBooleanExtra("android.intent.extra.REPLACING", false)) {
                    return;
                }

                ArrayList listeners = this.receivers;
                int size = listeners.size();
                // The size is read once, so listeners added during this loop are not called for
                // this broadcast.
                for (int i = 0; i < size; i++) {
                    ((PackageChangeListener) listeners.get(i)).onPackageChanged(intent.getAction(), packageName);
                }
                return;
            }
        }
    }
}
