/*
 * Fills the local-app cache in one pass: it reads the bundled popular_apps.json asset through
 * LocalAppTileProvider.rankings and stores each name-to-number pair as an int in the provider's
 * nonLaunchablePrefs. It then lists launcher activities and passes them to applyChanges as
 * package-to-"activity!label" entries. The m method builds a fresh copy through p and runs that
 * copy's r, which does all the work without suspending and returns zt.e0_2.a. The has_cached flag
 * is written last, so it is set only when every earlier step finished without throwing.
 */
package app.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.android.gms.internal.measurement.o2_2;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@fu.e_2(c = "com.ixtebex.vellabex.LocalAppTileServer$cacheLocalApps$1", f = "LocalAppTileServer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LocalAppCacheLoader extends fu.i_2 implements nu.p_2 {
    // Provider shared with every copy p creates; r takes the prefs store, the context and the
    // launcher-activity query from it.
    public final LocalAppTileProvider server;

    public LocalAppCacheLoader(LocalAppTileProvider localAppTileProvider, du.f_2<? super LocalAppCacheLoader> continuation) {
        super(2, (du.f_2) continuation);
        this.server = localAppTileProvider;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        return ((LocalAppCacheLoader) p((du.f_2) continuation, (fv.e0_2) scope)).r(zt.e0_2.a);
    }

    @Override
    public final du.f_2 p(du.f_2 continuation, Object value) {
        // The value argument is ignored; only the provider carries over to the new instance.
        return new LocalAppCacheLoader(this.server, (du.f_2) continuation);
    }

    @Override
    public final Object r(Object result) {
        // Any throwable, including a checked IOException from opening the asset, leaves through
        // rethrow unchanged.
        try {
            eu.a_2 coroutineSingletons = eu.a_2.COROUTINE_SUSPENDED;
            zt.q_2.b(result);
            LocalAppTileProvider localAppTileProvider = this.server;
            AppCachePrefs appCachePrefs = localAppTileProvider.prefsStore;
            Context context = localAppTileProvider.context;
            InputStream inputStreamOpen = context.getAssets().open("popular_apps.json");
            inputStreamOpen.getClass();
            tw.r_2 source = ro.i0_2.e(inputStreamOpen);
            tw.a0_2 bufferedSource = new tw.a0_2(source);
            Map map;
            try {
                map = (Map) LocalAppTileProvider.rankings.c(bufferedSource);
            } catch (Throwable error) {
                // On a parse failure the error is rethrown, and the finally block first hands the
                // buffered source and that error to k0.u0_2.d.
                try {
                    throw error;
                } finally {
                    k0.u0_2.d(bufferedSource, error);
                }
            }
            bufferedSource.close();
            if (map == null) {
                map = au.b0_2.x;
            }
            appCachePrefs.getClass();
            // An empty map leaves the prefs untouched; otherwise each value must be a Number and
            // is cut to an int, e.g. 3.7 is stored as 3, overwriting any earlier int under the
            // same key.
            if (!map.isEmpty()) {
                SharedPreferences.Editor editorEdit = appCachePrefs.nonLaunchablePrefs.edit();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    editorEdit.putInt((String) entry.getKey(), ((Number) entry.getValue()).intValue());
                }
                editorEdit.apply();
            }
            PackageManager packageManager = context.getPackageManager();
            List listQueryLauncherActivities = LocalAppTileProvider.queryLauncherActivities(localAppTileProvider);
            HashMap launcherApps = new HashMap(listQueryLauncherActivities.size());
            Iterator it = listQueryLauncherActivities.iterator();
            while (it.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) it.next();
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                String packageName = activityInfo.packageName;
                String activityName = activityInfo.name;
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                String label = resolveInfo.loadLabel(packageManager).toString();
                // With no launch intent or no component, className stays empty and so differs from
                // any non-empty activity name, which gives the package the "@" suffix.
                ComponentName componentName = launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null;
                String className = "";
                if (componentName != null) {
                    String componentClassName = componentName.getClassName();
                    if (componentClassName != null) {
                        className = componentClassName;
                    }
                }
                // Packages whose launcher activity is not the default launch activity get an "@" suffix
                if (!className.equals(activityName)) {
                    // Example: package com.x with launcher activity com.x.Main; if the launch
                    // intent names com.x.Other the key becomes "com.x@", and the value is
                    // "com.x.Main!Label" either way.
                    packageName = packageName.concat("@");
                }
                StringBuilder entryValue = new StringBuilder();
                entryValue.append(activityName);
                entryValue.append("!");
                entryValue.append(label);
                // A later activity of the same package that yields the same key replaces the
                // earlier entry.
                launcherApps.put(packageName, entryValue.toString());
            }
            appCachePrefs.applyChanges(launcherApps, au.c0_2.x);
            o2_2.d(appCachePrefs.localCachePrefs, "has_cached", true);
            return zt.e0_2.a;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
