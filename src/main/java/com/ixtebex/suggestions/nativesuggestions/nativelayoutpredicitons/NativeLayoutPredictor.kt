/*
 * Loads a native word-prediction model from three asset databases on a background coroutine, then
 * answers prefix searches through JNI using the handle that load returned. One lazily created
 * instance holds that handle and the volatile loading and loadFailed flags, which shouldSkip reads
 * so the load runs at most once and is never retried after it fails.
 * initializeIfRequiredAndNotDoneAlready must finish before getPredictions has a model to search,
 * and isReady reports that. The companion's init decides whether the shared library is loaded at
 * all, using the same flag and gate that shouldSkip checks.
 */
package com.ixtebex.suggestions.nativesuggestions.nativelayoutpredicitons

import android.content.Context
import android.content.res.AssetManager
import com.ixtebex.inputlayout.InputLayoutType
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import monitoring.Monitoring
import nativegate.NativeFeatureGate
import performance.PerformanceFlags
import preferences.UserPreferences
import settings.SettingsProvider

class NativeLayoutPredictor(private val applicationContext: Context) {

    @Volatile
    private var nativeRef: Long = 0
    @Volatile
    private var loading = false
    @Volatile
    private var loadFailed = false

    fun initializeIfRequiredAndNotDoneAlready() {
        if (shouldSkip()) return

        CoroutineScope(Dispatchers.Default).launch {
            // The check runs again under the instance lock and sets loading inside the same lock,
            // so two coroutines launched at once cannot both load; the unlocked check above only
            // avoids launching coroutines that would do nothing.
            if (synchronized(this@NativeLayoutPredictor) { shouldSkip().also { if (!it) loading = true } }) return@launch
            val timer = Monitoring.performance().newTrace("native_layout_predictor_load")
            timer.start()
            loading = true
            // A zero return from loadNative means the load failed; any other value is the handle
            // later passed to prefixSearch.
            nativeRef =
                loadNative(
                    "native_words.db",
                    "native_word_counts.db",
                    "native_word_codepoint_table.db",
                    applicationContext.assets
                )
            timer.stop()
            // This logs before the zero check, so a failed load is logged too, with ref 0.
            Monitoring.crashReporter().log("Loaded native layout mode with ref $nativeRef")
            AppLogger.log("Loaded model")
            if (nativeRef == 0L) {
                // The loading flag stays set, so no further load is attempted.
                loadFailed = true
                Monitoring.crashReporter().recordException(Exception("Failed to load native layout model to memory."))
                return@launch
            }
            // loading is cleared only on success; from then on isModelLoaded alone makes
            // shouldSkip return true.
            loading = false
        }
    }

    /**
     * The setting is checked again here because it can be turned off after the model has loaded.
     */
    fun isReady() = isModelLoaded() && SettingsProvider.getInstance().isNativePredictionEnabled()

    /**
     * The result is checked entry by entry: a null array, a null entry or an empty string throws
     * RuntimeException, so a returned list never holds null or empty words.
     */
    fun getPredictions(prefix: String, count: Int): List<String> {
        // A trace is created only when tracing is enabled, so timer may be null.
        val timer = if (PerformanceFlags.isTracingEnabled()) Monitoring.performance().newTrace("native_layout_predictor_prefix_search") else null
        timer?.start()
        val result = prefixSearch(nativeRef, prefix, count)
        if (result == null)
            throw RuntimeException("Native layout predictor returned null predictions for prefix $prefix")
        val predictions = result.map {
            if (it == null)
                throw RuntimeException("Native layout predictor returned null prediction for prefix $prefix")
            if (it.isEmpty())
                throw RuntimeException("Native layout predictor returned empty string prediction for prefix $prefix")
            it
        }
        timer?.stop()
        return predictions
    }

    private fun isModelLoaded(): Boolean {
        return nativeRef != 0L
    }

    /**
     * Returns true when the setting is off, another flag is active, the gate is closed, the input
     * layout is not native, or a load has already succeeded, failed or is still running; it is
     * both the eligibility check and the once-only guard.
     */
    private fun shouldSkip() =
        !SettingsProvider.getInstance().isNativePredictionEnabled() ||
                FeatureFlags.getActiveFlag() !== FeatureFlags.FeatureFlag.NATIVE_LAYOUT_PREDICTOR ||
                !NativeFeatureGate.isEnabled(NativeFeatureGate.NativeFeature.NATIVE_LAYOUT) ||
                isModelLoaded() ||
                loadFailed ||
                loading ||
                UserPreferences.getInstance().getInputLayout() != InputLayoutType.NATIVE_LAYOUT

    private external fun loadNative(
        wordsDb: String,
        wordCountsDb: String,
        codepointTableDb: String,
        assetManager: AssetManager
    ): Long

    private external fun prefixSearch(nativeRef: Long, prefix: String, count: Int): Array<String?>?

    companion object {

        @Volatile
        private var instance: NativeLayoutPredictor? = null

        // Uses double-checked locking on the class object, and stores only the application
        // context; on later calls the context argument is ignored.
        @JvmStatic
        fun getInstance(context: Context): NativeLayoutPredictor {
            if (instance == null) {
                synchronized(NativeLayoutPredictor::class.java) {
                    if (instance == null) instance =
                        NativeLayoutPredictor(context.applicationContext)
                }
            }
            return instance!!
        }

        // The native library is only loaded when the native layout predictor is active.
        init {
            // Runs once, when the class is first used; if the library is not loaded, shouldSkip
            // stays true under the same flag and gate, so initialization never reaches the
            // external methods.
            when {
                FeatureFlags.getActiveFlag() != FeatureFlags.FeatureFlag.NATIVE_LAYOUT_PREDICTOR -> {}
                !NativeFeatureGate.isEnabled(NativeFeatureGate.NativeFeature.NATIVE_LAYOUT) -> {}
                else -> System.loadLibrary("nativelayoutpredicitons")
            }
        }
    }
}
