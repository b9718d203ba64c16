/*
 * Builds app-launch search results from a local cache held in SharedPreferences through
 * prefsStore. cacheLocalApps fills that cache: ranking numbers from a bundled JSON asset, and one
 * "activity!label" entry per launcher activity, passed to prefsStore.applyChanges. search reads
 * launchablePrefs and nonLaunchablePrefs together with RecentsStore. It adds recent entries first,
 * then cached entries, then counted ones, skipping any label already taken. It then sorts them,
 * keeps at most five whose label has a word starting with the query, and sorts those again. Both
 * suspend functions check for cancellation inside their loops, so a cancelled caller stops them
 * between entries.
 */
package app.callbacks

import analytics2.PercentageSampler
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import app.module.AppModule
import com.ixtebex.media.recents.RecentUsage
import com.ixtebex.media.recents.RecentsStore
import com.ixtebex.vellabex.LocalAppModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import com.google.firebase.perf.metrics.Trace
import org.json.JSONObject
import telemetry.TelemetryConfig
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext

/**
 * Provides local app and deep link tiles matching a query.
 */
class LocalAppTileProvider(
    val context: Context,
    val scope: CoroutineScope,
) {
    /**
     * Wraps the three preference files used here: nonLaunchablePrefs for per-component counts,
     * launchablePrefs for cached entries read by search, and localCachePrefs for the "has_cached"
     * flag.
     */
    val prefsStore = AppCachePrefs(context)
    var tilesFlow: Job? = null
    var refreshJob: Job? = null

    /**
     * Returns one ResolveInfo per activity that handles MAIN with the LAUNCHER category, so a
     * package with two launcher activities appears twice.
     */
    fun launcherActivities(): List<ResolveInfo> {
        val packageManager = context.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(mainIntent, 0)
    }

    /**
     * Seeds the app cache: the rankings of the bundled popular_apps.json, then every launcher
     * activity on the device as "activity!label" under its package name ("pkg@" when it is not the
     * package's default launch activity). "has_cached" is set last, so a failure leaves it unset.
     */
    suspend fun cacheLocalApps() {
        // Reads the whole asset into memory, and an exception here ends the call before anything
        // is written.
        val json = context.assets.open("popular_apps.json").bufferedReader().use { it.readText() }
        val ranks = JSONObject(json)
        // Only non-empty rankings are written, and each JSON key is stored as an Int under the
        // same key in nonLaunchablePrefs.
        if (ranks.length() > 0) {
            val editor = prefsStore.nonLaunchablePrefs.edit()
            for (key in ranks.keys()) {
                editor.putInt(key, ranks.getInt(key))
            }
            editor.apply()
        }
        val packageManager = context.packageManager
        val launcherApps = HashMap<String, String>()
        for (resolveInfo in launcherActivities()) {
            coroutineContext.ensureActive()
            val activityInfo = resolveInfo.activityInfo
            var packageName = activityInfo.packageName
            // A package with no launch intent gives "", which never equals an activity name, so
            // every activity of such a package gets the "@" suffix.
            val launchClass = packageManager.getLaunchIntentForPackage(packageName)?.component?.className ?: ""
            if (launchClass != activityInfo.name) {
                packageName += DEEPLINK_SEPARATOR
            }
            // Example: package com.a with default activity Main and a second activity Other gives
            // "com.a" → "Main!label" and "com.a@" → "Other!label"; a third non-default activity
            // would overwrite the "com.a@" entry.
            launcherApps[packageName] = activityInfo.name + "!" + resolveInfo.loadLabel(packageManager)
        }
        prefsStore.applyChanges(launcherApps, emptySet())
        prefsStore.localCachePrefs.edit().putBoolean("has_cached", true).apply()
    }

    suspend fun search(query: String): List<LocalAppModel> {
        val matches = mutableListOf<LocalAppModel>()
        var trace: Trace? = null
        // A trace is only created for sampled sessions, so trace stays null otherwise.
        if (PercentageSampler.isSessionSampled(TelemetryConfig.LOCAL_APPS_TILE_TELEMETRY_SAMPLE_RATIO)) {
            trace = AppModule.getFirebasePerformance().client.newTrace("local_apps_tile_request")
            trace.start()
        }
        // The trace is stopped when this coroutine's job completes, whether normally or by
        // cancellation.
        coroutineContext.job.invokeOnCompletion {
            trace?.stop()
        }
        // The pattern below is already case-insensitive, but the lowercased query is also passed
        // to the final comparator.
        val queryLower = query.trim().lowercase()

        // Matches the query only where it starts at a word boundary.
        val efficientSearchPattern =
            Pattern.compile(
                "\\b" + Pattern.quote(queryLower),
                Pattern.CASE_INSENSITIVE,
            )
        coroutineContext.ensureActive()

        /* recent apps and deepLinks */
        val recents = RecentsStore.getInstance(context)
        // Recent keys are walked in the store's original order, and each must equal a cached key
        // exactly.
        val mostRecents = recents.originalOrderList
        for (key in mostRecents) {
            coroutineContext.ensureActive()

            val launchablePrefs = prefsStore.launchablePrefs
            val appComp = launchablePrefs.all.keys.firstOrNull { it == key }
            if (appComp == null) {
                // Remove stale component/deeplink in the recent
                recents.remove(key)
                continue
            }
            val value = launchablePrefs.getString(appComp, null)
            val parts = value?.split("!") ?: emptyList()
            // The label is the text after the first "!", and recent entries get rank
            // RECENT_LAUNCHABLE, no icon and exactMatch true.
            val label = if (parts.isEmpty()) "" else parts[1]
            val usage: RecentUsage? = recents.usages[key]
            // A key with no recorded usage gets -1 as its last-used time.
            val lastTimeUsed = usage?.lastTimeUsed() ?: -1L
            matches.add(
                LocalAppModel(
                    appLabel = label,
                    appComp = appComp,
                    icon = "",
                    lastTimeUsed = lastTimeUsed,
                    rank = RECENT_LAUNCHABLE,
                    exactMatch = true,
                ),
            )
        }
        coroutineContext.ensureActive()

        val launchablePrefs = prefsStore.launchablePrefs
        val launchableApps: MutableList<LocalAppModel> = mutableListOf()
        for (key in launchablePrefs.all.keys) {
            val value = launchablePrefs.getString(key, null)
            val parts = value?.split("!") ?: emptyList()

            // Skip invalid entries
            if (parts.isEmpty()) continue

            val icon = parts[0]
            val appLabel = parts[1]
            // Example: key "com.a@" gives appComp "com.a" and exactMatch false, while key "com.a"
            // keeps itself and gives exactMatch true.
            val appComp = key.takeIf { !it.contains(DEEPLINK_SEPARATOR) } ?: key.substring(0, key.indexOf(DEEPLINK_SEPARATOR))
            val exactMatch = key == appComp
            launchableApps.add(
                LocalAppModel(
                    appLabel = appLabel,
                    appComp = appComp,
                    icon = icon,
                    lastTimeUsed = -1L,
                    rank = APP_LAUNCH_URL,
                    exactMatch = exactMatch,
                ),
            )
        }

        // When a search query exists, search across all entries.
        // Otherwise, only include exact matches.
        val nonLaunchableApps: MutableList<LocalAppModel> =
            if (queryLower.isNotEmpty()) {
                launchableApps
            } else {
                launchableApps.filter { it.exactMatch }.toMutableList()
            }

        /* most frequently used apps and deepLinks */

        val appCount = prefsStore.nonLaunchablePrefs.all
        // Counts are set on the model objects themselves, which are the same objects held in
        // launchableApps.
        for (app in nonLaunchableApps) {
            coroutineContext.ensureActive()
            (appCount[app.appComp] as Int?)?.let { app.appCount = it }
        }

        coroutineContext.ensureActive()

        val rankedLaunchableApps: List<LocalAppModel> = nonLaunchableApps.sortedWith(LocalAppRankComparator())
        for (app in rankedLaunchableApps) {
            coroutineContext.ensureActive()

            // A label already present is skipped, so a recent entry keeps its place over a cached
            // entry with the same label.
            if (matches.isNotEmpty()) {
                if (matches.any { it.appLabel == app.appLabel }) {
                    continue
                }
            }

            matches.add(app)
        }

        // Each counted component is added with rank NON_LAUNCHABLE only if a cached entry has that
        // appComp and its label is not already present.
        for (appComp in appCount.keys) {
            coroutineContext.ensureActive()

            val app =
                launchableApps.firstOrNull { it.appComp == appComp }
                    ?: continue

            val activityLabel = app.appLabel
            val appMatch =
                LocalAppModel(
                    appLabel = activityLabel,
                    appComp = app.appComp,
                    icon = app.icon,
                    lastTimeUsed = -1L,
                    rank = NON_LAUNCHABLE,
                    appCount = (appCount[appComp] as Number).toInt(),
                    exactMatch = app.exactMatch,
                )
            if (matches.isNotEmpty()) {
                if (matches.any { it.appLabel == activityLabel }) {
                    continue
                }
            }
            matches.add(appMatch)
        }

        coroutineContext.ensureActive()
        if (matches.size > 1) {
            matches.sortWith(LocalAppLaunchComparator<LocalAppModel>())
        }

        coroutineContext.ensureActive()

        // Walks the sorted matches and keeps the first five whose label matches. For example,
        // query "map" matches "Google Maps" at a word start but not "Bitmap". Pattern.quote makes
        // characters such as "+" literal.
        var matchLimit = LOCAL_APP_MAX_RESULT
        val searchList = mutableListOf<LocalAppModel>()
        val it = matches.iterator()

        while (it.hasNext()) {
            val app = it.next()
            coroutineContext.ensureActive()
            if (matchLimit <= 0) break

            val matcher = efficientSearchPattern.matcher(app.appLabel)
            if (matcher.find()) {
                searchList.add(app)
                matchLimit--
            }
        }

        coroutineContext.ensureActive()
        // Only the at most five kept entries are ordered by the query comparator.
        return searchList.sortedWith(LocalAppQueryComparator<LocalAppModel>(LocalAppCountComparator<LocalAppModel>(), queryLower))
    }

    /**
     * Orders by rank, lowest first, so NON_LAUNCHABLE (1) comes before APP_LAUNCH_URL (2), which
     * comes before RECENT_LAUNCHABLE (3).
     */
    private class LocalAppRankComparator : Comparator<LocalAppModel> {
        override fun compare(
            o1: LocalAppModel,
            o2: LocalAppModel,
        ): Int = Integer.compare(o1.rank, o2.rank)
    }

    companion object {
        private const val APP_LAUNCH_URL = 2
        private const val NON_LAUNCHABLE = 1
        private const val RECENT_LAUNCHABLE = 3
        private const val LOCAL_APP_MAX_RESULT = 5
        /**
         * Suffix that marks a cached key as a package's non-default launcher activity. It is
         * stripped again when search builds appComp.
         */
        private const val DEEPLINK_SEPARATOR = "@"
        val rankings: KSerializer<Map<String, Int>> = serializer<Map<String, Int>>()
    }
}
