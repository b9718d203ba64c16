package app.callbacks

import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.RemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the installed package names using PackageManager.
 */
internal class InstalledPackagesLoader(
    private val cache: PackageChangeReceiver,
) {

    /**
     * Loads the set of launchable package names and stores them in the cache on the main thread.
     */
    @Suppress("DEPRECATION")
    suspend fun cacheInstalledPackages() {
        // A set, because one package can expose several launcher activities and should appear only
        // once.
        val packageNames = mutableSetOf<String>()
        val packageManager = cache.hub.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val apps: List<ResolveInfo>? =
            try {
                packageManager.queryIntentActivities(mainIntent, 0)
            } catch (_: RemoteException) {
                null
            }
        // If the query fails, return without touching the cache, so the previous set stays in
        // place.
        apps ?: return
        for (app in apps) {
            val activityInfo = app.activityInfo
            packageNames.add(activityInfo.packageName)
        }
        // The cache is only assigned on the main thread.
        withContext(Dispatchers.Main) {
            cache.installedPackages = packageNames
        }
    }
}
