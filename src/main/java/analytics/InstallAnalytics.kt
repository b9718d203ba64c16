/*
 * Runs the install-time attribution sync. It logs a one-time install event, then either hands off
 * to AnalyticsSender when the token is already synced or starts one background job. That job
 * collects the Play Store referrer result, three social-app data fetches and the advertising id in
 * parallel. When all of them finish and Play Store data is ready, it uploads user properties and
 * may start a separate client-token fetch.
 */
package analytics

import advertising.AdvertisingIdFetcher
import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.ixtebex.settings.AppSettings
import com.google.android.gms.internal.measurement.o2_2
import com.google.android.gms.internal.play_billing.o_2
import crash.CrashReporter
import app.module.AppModule
import app.analytics.AnalyticsEvents
import dynamicevent.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import playstore.PlayStoreData
import playstore.PlayStoreErrors
import playstore.PlayStoreResult
import app.analytics2.AnalyticsSender
import social.SocialSource
import app.keyboard.events.RawAnalytics

object InstallAnalytics {

    /**
     * Reference to the latest sync job, kept across calls to block a second concurrent sync; it is
     * never reset, but a finished job is no longer active, so a later call can start again.
     */
    private var syncJob: Job? = null

    fun sync(context: Context) {
        val settings = AppSettings.instance
        // Runs only while firebase_install_marked is false and the stored last version code is
        // exactly 11771; a missing version code reads as -1 and never matches.
        if (!settings.prefs.getBoolean("firebase_install_marked", false) &&
            settings.getLastVersionCode(-1) == 11771
        ) {
            o2_2.d(settings.prefs, "firebase_install_marked", true)
            AnalyticsEvents.logEvent(AnalyticsEvent.INSTALL)
        }
        // Once the token is synced, no data is collected again and this call ends here.
        if (settings.isFcmTokenSynced) {
            AnalyticsSender.syncFcmTokenIfNeeded()
            return
        }

        // A null or completed job makes this false, so only a running job blocks a new sync.
        if (syncJob?.isActive == true) {
            Logger.instance.info("Syncing already in progress")
            return
        }
        Logger.instance.info("Syncing started")
        // The scope is new and tied to no caller lifecycle, so the work is not cancelled when the
        // caller goes away.
        syncJob =
            CoroutineScope(Dispatchers.IO).launch {
                // All five deferreds start at once and run concurrently on the IO dispatcher.
                val jobs =
                    listOf(
                        // wait for playstore result
                        async {
                            val result: PlayStoreResult? =
                                if (PlayStoreData.instance.isReady()) {
                                    PlayStoreData.instance.getResult()
                                } else {
                                    // Suspends until the listener, which is handed both the client
                                    // and this continuation, resumes it.
                                    suspendCancellableCoroutine { continuation ->
                                        val client = InstallReferrerClient.newBuilder(context).build()
                                        val listener = o_2()
                                        listener.a = client
                                        listener.b = continuation
                                        try {
                                            client.startConnection(listener)
                                        } catch (e: Exception) {
                                            Logger.instance.error(e)
                                            (AppModule.crashReporter() as CrashReporter).report(e)
                                            val error =
                                                PlayStoreErrors.resultForError("START_CONNECTION_ERROR")
                                            if (error != null) {
                                                PlayStoreErrors.cacheResult(error)
                                            }
                                            PlayStoreErrors.resume(continuation, error)
                                        }
                                    }
                                }
                            Logger.instance.info("Completed Playstore data: %s", result)
                            // without a Play Store result this job is cancelled
                            if (result == null) {
                                cancel()
                            }
                        },

                        // wait for Facebook data
                        async {
                            val facebook = SocialSource(SocialSource.Type.FACEBOOK)
                            // Each social fetch is capped at 5000 ms; on timeout the result is
                            // null, which is only logged and does not fail the group.
                            val result = withTimeoutOrNull(5_000L) { facebook.fetchSocialData(context) }
                            Logger.instance.info("Completed Facebook data: %s", result)
                        },

                        // wait for Instagram data
                        async {
                            val instagram = SocialSource(SocialSource.Type.INSTAGRAM)
                            val result = withTimeoutOrNull(5_000L) { instagram.fetchSocialData(context) }
                            Logger.instance.info("Completed Instagram data: %s", result)
                        },

                        // wait for Facebook Lite data
                        async {
                            val fbLite = SocialSource(SocialSource.Type.FACEBOOK_LITE)
                            val result = withTimeoutOrNull(5_000L) { fbLite.fetchSocialData(context) }
                            Logger.instance.info("Completed Facebook Lite data: %s", result)
                        },

                        // wait for advertising id
                        async {
                            // Unlike the social fetches this has no timeout, so awaitAll waits for
                            // it however long it takes.
                            AdvertisingIdFetcher.fetch(context)
                            Logger.instance.info("Completed Advertising ID")
                        },
                    )
                Logger.instance.info("Waiting for all jobs to complete")
                jobs.awaitAll()
                Logger.instance.info("All jobs completed")

                // Readiness is checked again rather than trusting the async result, since the
                // cached Play Store data decides the upload.
                if (PlayStoreData.instance.isReady()) {
                    RawAnalytics.uploadUserProperties()
                    // Settings are read again because the token may have been synced while the
                    // jobs ran.
                    val currentSettings = AppSettings.instance
                    if (!currentSettings.isFcmTokenSynced) {
                        o2_2.d(currentSettings.prefs, "install_sync_ongoing_or_success", true)
                        // Launched in its own scope, not as a child of syncJob, so syncJob can
                        // finish before this fetch does.
                        CoroutineScope(Dispatchers.IO).launch {
                            Fallback.fetchAutopilotClientToken(context)
                        }
                    }
                }
            }
    }
}
