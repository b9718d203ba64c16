/*
 * Brings the launcher-app cache up to date with installed apps, and does nothing when
 * launchablePrefs is empty. invoke builds a fresh job through create and runs invokeSuspend, which
 * never suspends. It collects launcher activities whose package is not among the cached keys,
 * builds their keys and "activity!label" values the same way the initial cache load does, gathers
 * cached packages that no longer have any launcher activity, and hands both sets to applyChanges
 * together.
 */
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

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ixtebex.vellabex.LocalAppTileServer$refreshLocalApps$1", f = "LocalAppTileServer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class RefreshLocalAppsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAppTileProvider server;

    public RefreshLocalAppsJob(LocalAppTileProvider localAppTileProvider, Continuation<? super RefreshLocalAppsJob> continuation) {
        super(2, (Continuation) continuation);
        this.server = localAppTileProvider;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshLocalAppsJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshLocalAppsJob(this.server, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        AppCachePrefs appCachePrefs = this.server.getPrefsStore();
        appCachePrefs.getClass();
        ArrayList cachedPackages = new ArrayList(appCachePrefs.launchablePrefs.getAll().keySet());
        // Returning before the PackageManager is touched means an empty cache is never filled
        // here.
        if (cachedPackages.isEmpty()) {
            return Unit.INSTANCE;
        }
        PackageManager packageManager = this.server.getContext().getPackageManager();
        packageManager.getClass();
        List listQueryLauncherActivities = this.server.launcherActivities();
        HashMap newApps = new HashMap();
        Iterator it = listQueryLauncherActivities.iterator();
        while (it.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) it.next();
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String packageName = activityInfo.packageName;
            String activityName = activityInfo.name;
            // Keys are compared as stored, so a key saved as "com.x@" never equals the bare
            // "com.x", and that package's entry is built again and included in newApps.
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
        // A fresh copy of the keys is read from the prefs, so the loop runs over a list rather
        // than the prefs' own key set.
        Iterator it2 = new ArrayList(appCachePrefs.launchablePrefs.getAll().keySet()).iterator();
        while (it2.hasNext()) {
            String key = (String) it2.next();
            key.getClass();
            boolean hasSuffix = StringsKt.endsWith(key, "@", false);
            String packageName = key;
            if (hasSuffix) {
                // endsWith has just confirmed an "@" exists, so indexOf never returns -1 here;
                // "com.x@" becomes "com.x".
                packageName = key.substring(0, StringsKt.indexOf(key, "@", 0, false));
            }
            ResolveInfo match = null;
            // Linear scan over all launcher activities for each key, so the cost grows with keys
            // times activities.
            Iterator it3 = listQueryLauncherActivities.iterator();
            while (it3.hasNext()) {
                Object next = it3.next();
                if (packageName.equals(((ResolveInfo) next).activityInfo.packageName)) {
                    match = (ResolveInfo) next;
                    break;
                }
            }
            if (match == null) {
                // The stripped name, not the stored key, goes into the removal set, e.g. "com.x@"
                // adds "com.x".
                removedPackages.add(packageName);
            }
        }
        appCachePrefs.applyChanges(newApps, removedPackages);
        return Unit.INSTANCE;
    }
}
