package app.callbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@fu.e_2(c = "com.ixtebex.vellabex.LocalAppTileServer$refreshLocalApps$1", f = "LocalAppTileServer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RefreshLocalAppsJob extends fu.i_2 implements nu.p_2 {
    public final LocalAppTileProvider server;

    public RefreshLocalAppsJob(LocalAppTileProvider localAppTileProvider, du.f_2<? super RefreshLocalAppsJob> continuation) {
        super(2, (du.f_2) continuation);
        this.server = localAppTileProvider;
    }

    @Override
    public final Object m(Object scope, Object continuation) {
        return ((RefreshLocalAppsJob) p((du.f_2) continuation, (fv.e0_2) scope)).r(zt.e0_2.a);
    }

    @Override
    public final du.f_2 p(du.f_2 continuation, Object value) {
        return new RefreshLocalAppsJob(this.server, (du.f_2) continuation);
    }

    @Override
    public final Object r(Object result) {
        eu.a_2 coroutineSingletons = eu.a_2.COROUTINE_SUSPENDED;
        zt.q_2.b(result);
        AppCachePrefs appCachePrefs = this.server.prefsStore;
        appCachePrefs.getClass();
        ArrayList cachedPackages = new ArrayList(appCachePrefs.launchablePrefs.getAll().keySet());
        // Does nothing until the cache has been seeded at least once.
        if (cachedPackages.isEmpty()) {
            return zt.e0_2.a;
        }
        PackageManager packageManager = this.server.context.getPackageManager();
        packageManager.getClass();
        List listQueryLauncherActivities = LocalAppTileProvider.queryLauncherActivities(this.server);
        HashMap newApps = new HashMap();
        Iterator it = listQueryLauncherActivities.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.packageName;
            String activityName = activityInfo.name;
            // Only packages not already cached get a new entry, built with the same "@" suffix and
            // "activity!label" value rules as the initial caching.
            if (!cachedPackages.contains(packageName)) {
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                String label = resolveInfo.loadLabel(packageManager).toString();
                ComponentName componentName = launchIntentForPackage != null ? launchIntentForPackage.getComponent() : null;
                String className = "";
                if (componentName != null) {
                    String componentClassName = componentName.getClassName();
                    if (componentClassName != null) {
                        className = componentClassName;
                    }
                }
                if (!className.equals(activityName)) {
                    packageName = packageName.concat("@");
                }
                StringBuilder entryValue = new StringBuilder();
                entryValue.append(activityName);
                entryValue.append("!");
                entryValue.append(label);
                newApps.put(packageName, entryValue.toString());
            }
        }
        // Collect cached packages that no longer have a launcher activity
        HashSet<String> removedPackages = new HashSet<>();
        appCachePrefs.getClass();
        // Rereads the cache keys, so every cached key is checked, including ones with an "@"
        // suffix.
        Iterator it2 = new ArrayList(appCachePrefs.launchablePrefs.getAll().keySet()).iterator();
        while (it2.hasNext()) {
            String key = (String) it2.next();
            key.getClass();
            boolean hasSuffix = wu.w_2.t(key, "@", false);
            String packageName = key;
            // The "@" marker is stripped before comparison, so a key "com.x@" is checked as
            // "com.x".
            if (hasSuffix) {
                packageName = key.substring(0, wu.w_2.A(key, "@", 0, false, 6));
            }
            ResolveInfo match = null;
            // Linear scan of all launcher activities for each cached key.
            Iterator it3 = listQueryLauncherActivities.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (packageName.equals(((ResolveInfo) next).activityInfo.packageName)) {
                    match = (ResolveInfo) next;
                    break;
                }
            }
            if (match == null) {
                // Adds the stripped name, not the cache key, so "com.x@" is reported as "com.x".
                removedPackages.add(packageName);
            }
        }
        // New entries and removals are applied together in one call.
        appCachePrefs.applyChanges(newApps, removedPackages);
        return zt.e0_2.a;
    }
}
