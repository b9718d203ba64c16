package com.ixtebex.vellabex

import events.Analytics
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bumptech.glide.Glide
import com.clusterdev.malayalamkeyboard.R
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.vellabex.testing.TilesTestingActivity
import com.ixtebex.settings.AppSettings
import config.RemoteConfig
import counters.EventCounters
import app.module.AppModule
import display.DarkModeUtils
import dynamicevent.AnalyticsEvent
import network.ContentType
import network.HttpClients
import network.HttpError
import network.HttpMethod
import network.HttpRequest
import network.ParseError
import com.ixtebex.keyboard.DeshSoftKeyboard
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.squareup.moshi.JsonAdapter
import layout.TilesLayout
import logging.LogUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import app.theme.ThemeMode
import app.callbacks.CampaignRunnable
import app.callbacks.LocalAppTileProvider
import app.callbacks.PackageChangeReceiver
import app.callbacks.TilePillRow
import app.callbacks.TileRequestSupplier
import app.callbacks.TilesPage
import app.callbacks.ValueSupplier
import app.callbacks.VellaBexResponseHandler
import java.lang.Math as TimeMath
import toast.Toasts
import util.AppLinks
import utils.MoshiProvider
import utils.RequestExecutor

/**
 * Controller for the promoted-tiles feature.
 *
 * Fetches tiles for the active editor from the server and from the local app index, and drives the
 * [TilesEvent] shown by [VellaBexView].
 */
class VellaBexController(@JvmField val keyboard: DeshSoftKeyboard) {
    /**
     * SupervisorJob keeps one failed child from cancelling the other jobs in this scope.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val store by lazy { ValueSupplier(0, this).invoke() as LocalAppTileProvider }
    val responseSerializer: JsonAdapter<VellaBexResponse> =
        MoshiProvider.moshi.adapter(VellaBexResponse::class.java)
    val requestSerializer: JsonAdapter<PromotedTileRequestModel> =
        MoshiProvider.moshi.adapter(PromotedTileRequestModel::class.java)
    val installedPackageFilter = PackageChangeReceiver(keyboard)

    // Responses cached by lower-cased query.
    val prefetchedResponses = HashMap<String, VellaBexResponse>()

    val densityDpi by lazy { keyboard.resources.displayMetrics.densityDpi }
    val screenWidthPx by lazy { keyboard.resources.displayMetrics.widthPixels }
    val screenHeightPx by lazy { keyboard.resources.displayMetrics.heightPixels }
    val screenWidthDp by lazy { keyboard.resources.configuration.screenWidthDp }

    // Key of the current request; responses for other keys are dropped.
    var activeKey: String = ""

    // The title of the last shown promoted tiles result.
    var lastTitle: String = ""

    // The last query user entered in the search bar.
    var searchQuery = ""

    // Impression hashes that were already reported.
    val trackedImpressionHashes = HashSet<String>()

    // Tile key → cached campaign result.
    @JvmField
    val resultsByKey = LinkedHashMap<String, TilesPage>()

    /** Sole source of truth */
    @JvmField
    var activeResult: TilesPage? = null

    /** The tile whose campaign is being loaded. */
    @JvmField
    var pendingTrigger: PromotedTile? = null

    lateinit var lazyView: LazyView

    var campaign: PromotedTileCampaignModel? = null

    var closed: Boolean = false

    var editorInfo: EditorInfo? = null
    var activePackage: String? = null
    var tileCount: Int = 0

    // The query of the last shown response.
    var lastQuery: String? = null

    // The request key for which the shown event was last tracked.
    var lastShownKey: String? = null

    var requestJob: Job? = null
    var themeMode: ThemeMode? = null

    /**
     * Indexing runs on IO only if the cache is not built yet and no indexing job is running, so
     * repeated construction does not start a second build.
     */
    init {
        // Build the local app cache unless it is already built or being built.
        val tileStore = store
        if (!tileStore.prefsStore.localCachePrefs.getBoolean("has_cached", false)) {
            val indexingJob = tileStore.tilesFlow
            if (indexingJob == null || !indexingJob.isActive) {
                tileStore.tilesFlow =
                    tileStore.scope.launch(Dispatchers.IO) { tileStore.cacheLocalApps() }
            }
        }
    }

    /** Fires each of the given urls. */
    fun fireUrls(urls: List<String?>) {
        for (url in urls) {
            fireUrl(url)
        }
    }

    /** Sends a GET request to the given url, ignoring the result. */
    fun fireUrl(url: String?) {
        if (url == null) {
            return
        }
        // A null or unparsable url is dropped without a request.
        val parsedUrl = url.toHttpUrlOrNull() ?: return

        // 20 s timeouts. The response is passed through unchanged and ignored.
        val timeout = 20 * 1000L
        val request =
            HttpRequest<String>(
                HttpMethod.GET,
                parsedUrl.toString(),
                null,
                ContentType.JSON,
                emptyMap(),
                null,
                null,
                timeout,
                timeout,
                10000L,
                0L,
                { it },
                {},
                {}
            )
        val client = HttpClients.shared()
        RequestExecutor.enqueue { client.enqueue(request) }
    }

    /** Reports a parse error of the tiles response, at most once per day. */
    fun logParseError(error: HttpError) {
        if (error is ParseError) {
            val settings = AppSettings.get()
            val lastLoggedDay = settings.prefs.getLong("tiles_parse_error_logged", -1L)
            val resumeTime = settings.lastAppResumeTime
            // The day index is the last resume time divided by one day in milliseconds, e.g.
            // 172800000 gives day 2. While the resume time is -1 and nothing was logged yet, both
            // sides are -1, so no report is sent.
            if (lastLoggedDay != (if (resumeTime == -1L) -1L else TimeMath.floorDiv(resumeTime, 86400000L))) {
                val currentResumeTime = settings.lastAppResumeTime
                // Stores the same day index, so a second parse error on that day is not reported.
                settings.prefs
                    .edit()
                    .putLong(
                        "tiles_parse_error_logged",
                        if (currentResumeTime != -1L) TimeMath.floorDiv(currentResumeTime, 86400000L) else -1L
                    )
                    .apply()
                AppModule.getFirebaseCrashlytics().recordException(error)
            }
        }
    }

    /**
     * Show tiles view if necessary.
     *
     * @param localApps App suggestions to show.
     * @param title Title of the view.
     * @param query User query.
     * @param response Server response the suggestions come from, if any.
     * @param initialPage Page to open first.
     */
    fun showTiles(
        localApps: List<AppSuggestionModel>,
        title: String,
        query: String,
        response: VellaBexResponse?,
        initialPage: Int?
    ) {
        // With no apps and nothing pending, the view is hidden and the state is reset.
        if (localApps.isEmpty() && !hasPendingTiles()) {
            hideTiles()
            return
        }

        // Prefer the current value, then the saved or server value, otherwise the system value.
        val mode =
            themeMode
                ?: run {
                    val key = "last_selected_theme_mode_$activePackage"
                    if (response == null) {
                        // Use the mode last used for the active package.
                        val value = AppSettings.get().prefs.getInt(key, -1)
                        ThemeMode.entries.firstOrNull { it.value == value } ?: ThemeMode.FOLLOW_SYSTEM
                    } else {
                        // Use the server's mode and save it for future.
                        val serverMode = response.themeMode ?: ThemeMode.FOLLOW_SYSTEM
                        AppSettings.get().prefs.edit().putInt(key, serverMode.value).apply()
                        serverMode
                    }
                }
        themeMode = mode

        val layout =
            if (response != null) {
                // A response without a layout, and local-only results, use the horizontal layout.
                response.layout ?: TilesLayout.HORIZONTAL
            } else {
                TilesLayout.HORIZONTAL
            }

        val activeTiles = activeResult
        showState(
            TilesEvent.Content(
                localApps,
                query,
                title,
                layout,
                mode,
                response?.message,
                response?.buttonFocus ?: false,
                layout != TilesLayout.PRODUCT_TILES_V3,
                response?.layoutConfig,
                buildTileModels(),
                activeTiles?.previousPage != null,
                activeTiles?.response?.headerStyle,
                initialPage ?: 0,
                initialPage != null || layout == TilesLayout.HORIZONTAL
            )
        )

        // The shown event is tracked once per request key, not once per render.
        if (lastShownKey != activeKey) {
            lastShownKey = activeKey
            Analytics.logParams(AnalyticsEvent.PROMOTED_TILES_SHOWN, "app", activePackage, "label", null)
        }
    }

    /**
     * Checks if the tile matches a campaign and shows it if match found.
     *
     * @param campaignTile Clicked promoted tile.
     */
    fun tryShowFromCampaign(campaignTile: PromotedTile): Boolean {
        val campaignModel = campaign ?: return false
        // With no campaign, or no url for this tile's campaign key, nothing changes and false is
        // returned.
        val tilesUrl = campaignTile.tile.buildUrl(campaignTile.id) ?: return false

        // Already have a result for this tile.
        val cachedResult = resultsByKey[campaignTile.key]
        if (cachedResult != null) {
            // A cached result is shown at once. In-flight searches are cancelled so they cannot
            // overwrite it.
            cancelPendingRequests(true)
            showCampaign(cachedResult, campaignTile.position)
            return true
        }

        // Show a loading state while the campaign is fetched.
        pendingTrigger = campaignTile
        showState(TilesEvent.Loading(true))
        campaignTile.onAttach(this)

        val tileRequest = buildRequest(campaignModel, searchQuery, emptyList())
        // Captured before the request is sent. If activeKey changes before the response arrives,
        // the response is dropped.
        val payloadKey = activeKey

        // Cancels earlier tagged searches only after the loading state is shown, so a late search
        // response cannot replace this campaign.
        cancelPendingRequests(true)
        postTilesRequest(
            url = tilesUrl,
            requestBody = tileRequest,
            onSuccess = {
                if (isCurrentRequest(payloadKey)) {
                    showCampaign(campaignTile.buildTile(it), campaignTile.position)
                }
            },
            onError = {
                logParseError(it)
                if (pendingTrigger == campaignTile) {
                    clearPendingTrigger()
                }
            }
        )

        return true
    }

    /**
     * Update what's currently being shown in the view, if necessary.
     *
     * @param state Latest state of shown view.
     */
    fun showState(state: TilesEvent) {
        // Until lazyView is set, every state is dropped.
        if (!::lazyView.isInitialized) {
            return
        }
        when (state) {
            is TilesEvent.Content,
            is TilesEvent.Banner -> {
                // Show the tiles view and lazy inflate it.
                lazyView.inflate(VellaBexView::class.java).render(state)
                lazyView.visibility = View.VISIBLE
            }
            TilesEvent.Reset -> {
                // Hide the tiles.
                lazyView.getInflatedView(VellaBexView::class.java)?.render(state)
                lazyView.visibility = View.GONE
            }
            is TilesEvent.Loading,
            is TilesEvent.PillSelection,
            is TilesEvent.Pills,
            is TilesEvent.Search -> {
                // Do not lazy inflate, just update state if already inflated.
                lazyView.getInflatedView(VellaBexView::class.java)?.render(state)
            }
        }
    }

    /**
     * Constructing tile request model.
     *
     * @param campaign Active campaign.
     * @param query User's active query in the editor field.
     * @param localApps Results of a local search.
     */
    fun buildRequest(
        campaign: PromotedTileCampaignModel,
        query: String,
        localApps: List<LocalAppModel>
    ): PromotedTileRequestModel {
        // A null or empty category is sent as "default".
        val category = campaign.category.let { if (it.isNullOrEmpty()) "default" else it }
        val packageName = keyboard.packageName
        val settings = AppSettings.get()
        val deviceId = settings.getDeviceId()
        val themeName = keyboard.themeManager.themeKey.theme.id
        val themePreferenceName = AppSettings.get().prefs.getString("selected_theme", null)
        val payloadKey = activeKey
        // activePackage must be set before a request is built; if it is null, this throws.
        val currentPackage = activePackage!!

        // The tester app can ask for the tiles of another package.
        val targetPackage =
            if (activePackage == "com.example.tester") {
                RemoteConfig.getString("tiles_tester_package").ifEmpty { currentPackage }
            } else {
                currentPackage
            }

        val group = RemoteConfig.getString("group")
        val exp2Group = RemoteConfig.getString("exp2_group")
        val exp3Group = RemoteConfig.getString("exp3_group")
        val exp4Group = RemoteConfig.getString("exp4_group")
        val installationId = settings.getInstallationId()
        val userUuid = settings.getUserUuid()
        val lastResume = settings.lastAppResumeTime
        val lastResumeDay =
            settings.lastAppResumeTime.let { if (it == -1L) -1L else TimeMath.floorDiv(it, 86400000L) }

        // Arguments are positional, so their order must match the PromotedTileRequestModel
        // constructor.
        return PromotedTileRequestModel(
            36,
            targetPackage,
            packageName,
            deviceId,
            themeName,
            themePreferenceName,
            category,
            payloadKey,
            query,
            campaign.searchLocalApps,
            campaign.searchServer,
            localApps,
            tileCount,
            screenWidthDp,
            densityDpi,
            screenWidthPx,
            screenHeightPx,
            installationId,
            userUuid,
            group,
            group,
            exp2Group,
            exp3Group,
            exp4Group,
            lastResume,
            settings.getGoogleId() ?: "",
            lastResumeDay,
            installedPackageFilter.installedPackages.size,
            settings.prefs.getString("meta_anon_id", null) ?: "",
            settings.prefs.getString("firebase_app_instance_id", null) ?: "",
            Build.VERSION.RELEASE ?: "",
            Build.VERSION.SDK_INT,
            Build.MANUFACTURER,
            Build.MODEL,
            DarkModeUtils.darkMode(keyboard),
            settings.prefs.getFloat("device_screen_size", 0.0f),
            settings.getTotalAppSessions(0),
            11771,
            RemoteConfig.getString("promoted_tiles_group"),
            editorInfo?.imeOptions,
            editorInfo?.inputType,
            editorInfo?.hintText?.toString(),
            DarkModeUtils.currentDarkMode(keyboard),
            settings.prefs.getString("install_attribution_info", null)
        )
    }

    /**
     * Whether the tile's app requirements are met on the user's device.
     *
     * @param tile Promoted tile being inspected.
     */
    fun isPackagePresent(tile: AppSuggestionModel): Boolean {
        val requiredPackages = tile.requiredPackages ?: emptyList()

        // At least one of the required packages must be installed.
        if (requiredPackages.isNotEmpty()) {
            for (packageName in requiredPackages) {
                if (installedPackageFilter.installedPackages.contains(packageName)) {
                    return true
                }
            }

            return false
        }

        // None of the excluded packages may be installed.
        val excludedPackages = tile.excludedPackages ?: emptyList()
        for (packageName in excludedPackages) {
            if (installedPackageFilter.installedPackages.contains(packageName)) {
                return false
            }
        }

        return true
    }

    /**
     * Cancels the running local search and the in-flight requests.
     *
     * @param cancelSearch Whether only the tiles search requests are cancelled.
     */
    fun cancelPendingRequests(cancelSearch: Boolean = true) {
        // Always cancels the local search job. With true, only requests tagged
        // "promoted_tiles_search" are cancelled; with false, every request on the shared client is
        // cancelled, including fired urls.
        requestJob?.cancel()

        if (cancelSearch) {
            val client = HttpClients.shared()
            RequestExecutor.enqueue { client.cancel("promoted_tiles_search") }
            return
        }

        val client = HttpClients.shared()
        RequestExecutor.enqueue { client.cancelAll() }
    }

    /** Clear any awaiting tiles. */
    fun clearPendingTrigger() {
        pendingTrigger = null
        showState(TilesEvent.Loading(false))
    }

    /** Whether there is a state that requires showing promoted tiles view. */
    fun hasPendingTiles(): Boolean {
        if (pendingTrigger == null) {
            val page = activeResult
            // Pending if a campaign is loading, or if the active page has a header or parent
            // pills. An active page with only plain tiles does not count.
            if (page == null || page.previousPage == null && page.selections.isEmpty()) {
                return false
            }
        }
        return true
    }

    /** Convert the active result into the list of pills to render. */
    fun buildTileModels(): List<TilePillRow> {
        val result = activeResult ?: return emptyList()
        val selectedPill = (pendingTrigger as? PromotedTile.TilePillTile)?.pill
        val response = result.response

        // Parent pills are always shown selected and come before the page's own pills.
        val parentModels = result.selections.map { TilePillRow(it.pill, true, response.pillStyle) }
        val pillModels =
            result.validTiles.map {
                // A pill is selected only while it is the pending trigger, matched by id.
                TilePillRow(it, selectedPill != null && it.id == selectedPill.id, response.pillStyle)
            }

        return parentModels + pillModels
    }

    /** Hide the promoted tiles page and clear its state. */
    fun hideTiles() {
        showState(TilesEvent.Reset)

        // Reset campaign and pending request states.
        resetState()
        lastQuery = null
        // Only tagged search requests are cancelled, so queued click and impression urls still go
        // out.
        cancelPendingRequests(true)
        prefetchedResponses.clear()
    }

    /** Fires impression urls, reporting each impression hash only once. */
    fun fireImpressionUrls(urls: List<String?>) {
        for (rawUrl in urls) {
            if (rawUrl.isNullOrEmpty()) {
                continue
            }
            val parsedUrl = rawUrl.toHttpUrlOrNull() ?: continue

            var impressionHash: String? = null
            // Scans the query parameters from the last one back, so the last impression_hash wins.
            // The name match ignores case.
            var index = parsedUrl.querySize - 1
            while (index > -1) {
                if (parsedUrl.queryParameterName(index).equals("impression_hash", true)) {
                    impressionHash = parsedUrl.queryParameterValue(index)
                    break
                }
                index--
            }

            // add returns false for a hash already in the set, so that url is skipped. Urls
            // without a hash are always fired. hideTiles does not clear this set.
            if (impressionHash != null && !trackedImpressionHashes.add(impressionHash)) {
                continue
            }

            val url =
                if (impressionHash != null) {
                    // The hash parameter is removed from the url before the url is fired.
                    parsedUrl.newBuilder().removeAllQueryParameters("impression_hash").build().toString()
                } else {
                    rawUrl
                }

            fireUrl(url)
        }
    }

    /**
     * Once closeTiles sets closed, every key counts as stale, so every pending callback is
     * dropped.
     */
    fun isCurrentRequest(payloadKey: String): Boolean = !closed && activeKey == payloadKey

    /** Track a click on a promoted tile. */
    fun trackTileClick(tile: AppSuggestionModel) {
        Analytics.logParams(AnalyticsEvent.PROMOTED_TILES_CLICKED, "app", activePackage, "label", tile.label())
        EventCounters.increment(AnalyticsEvent.PROMOTED_SUGGESTIONS_CLICKED)
    }

    /**
     * Start a tiles request, searching local apps first if the campaign asks for it.
     *
     * @param campaign Active campaign.
     * @param query User's query.
     * @param payloadKey Key of this request.
     */
    fun makeRequest(campaign: PromotedTileCampaignModel, query: String, payloadKey: String) {
        // Any earlier campaign state is dropped before the new request starts.
        resetState()
        lazyView.inflater.prepare()

        if (campaign.searchLocalApps) {
            requestJob =
                coroutineScope.launch(Dispatchers.Default) {
                    AppSettings.get().eventPrefs.edit().putBoolean("log_app_open_for_tiles", true).apply()

                    // Query local app suggestions.
                    val localApps = store.search(query)
                    // Throws if the job was cancelled during the search, so a search cancelled by
                    // a newer request never posts its results.
                    ensureActive()

                    // The fetch runs later on the main thread, unless this job was cancelled by
                    // then.
                    RequestExecutor.mainHandler.post(CampaignRunnable(this, this@VellaBexController, campaign, localApps, payloadKey, query))
                }
            return
        }

        fetchTiles(campaign, emptyList(), payloadKey, query)
    }

    /** Report the close, hide the tiles and stop showing them in this session. */
    fun closeTiles(closeUrls: List<String>?) {
        Analytics.logParams(AnalyticsEvent.PROMOTED_TILES_CLOSED, "app", activePackage, "label", null)
        EventCounters.increment(AnalyticsEvent.PROMOTED_SUGGESTIONS_CLOSED)

        // One POST for each close url. Its body is built only when the request is sent.
        for (url in closeUrls ?: emptyList()) {
            val settings = AppSettings.get()
            val params =
                buildMap<String, Any?> {
                    put("installation_id", settings.getInstallationId())
                    put("exp1_group", RemoteConfig.getString("group"))
                    put("exp2_group", RemoteConfig.getString("exp2_group"))
                    put("exp3_group", RemoteConfig.getString("exp3_group"))
                    put("exp4_group", RemoteConfig.getString("exp4_group"))
                    put("group", RemoteConfig.getString("promoted_tiles_group"))
                    put("dark_mode", DarkModeUtils.darkMode(keyboard))
                    put("current_dark_mode", DarkModeUtils.currentDarkMode(keyboard))
                    put("device_manufacturer", Build.MANUFACTURER)
                    put("dk_theme_name", keyboard.themeManager.themeKey.theme.id)
                    put("dk_theme_preference_name", AppSettings.get().prefs.getString("selected_theme", null))
                    put("di", settings.getDeviceId())
                    put("dk_active_package", activePackage)
                    put("q", lastQuery?.lowercase() ?: "")
                }

            val timeout = 1000L * 20
            val request =
                HttpRequest<String>(
                    HttpMethod.POST,
                    url,
                    HttpRequest.Body.Deferred { JSONObject(params).toString() },
                    ContentType.JSON,
                    emptyMap(),
                    null,
                    null,
                    timeout,
                    timeout,
                    10000L,
                    0L,
                    { it },
                    {},
                    {}
                )
            val client = HttpClients.shared()
            RequestExecutor.enqueue { client.enqueue(request) }
        }

        // Set after the close requests are queued, so all later responses count as stale.
        closed = true
        hideTiles()
    }

    /** Handle a click on a tile. */
    fun onTileSelected(tile: AppSuggestionModel) {
        val urlPackages = tile.urlPackages
        val deepLinkPackages = tile.deepLinkPackages
        val deepLink = tile.deepLink
        val activityName = tile.activityName
        val action = tile.action
        val url = tile.url

        // Pill clicks only open campaigns. Clicks are tracked and urls fired only when a campaign
        // was shown.
        if (tile.isPill()) {
            val campaignResult = activeResult
            if (campaignResult != null &&
                tryShowFromCampaign(PromotedTile.AppSuggestionTile(campaignResult, tile))
            ) {
                trackTileClick(tile)
                fireUrls(tile.clickUrls())
            }
            return
        }

        if (tile.isAppendTile()) {
            val campaignResult = activeResult
            var shown = false
            if (campaignResult != null) {
                val otherTiles = campaignResult.response.suggestions.filter { it.id != tile.id }

                var focusIndex: Int? = null
                // Focus goes to the last of the other showable app tiles. For example, 3 such
                // tiles give index 2, and none gives 0.
                if (tile.appendMode == "more_append") {
                    // Focus the last of the other tiles that can be shown.
                    focusIndex =
                        (otherTiles.count { it.isApp() && isPackagePresent(it) } - 1).coerceAtLeast(0)
                }
                shown =
                    tryShowFromCampaign(
                        PromotedTile.AppendingSuggestionTile(campaignResult, tile, otherTiles, focusIndex)
                    )
            }
            if (shown) {
                trackTileClick(tile)
                fireUrls(tile.clickUrls())
            }
            return
        }

        if (tile.cardType == "install_card" && !TextUtils.isEmpty(tile.installCardUrl)) {
            Analytics.logParams(AnalyticsEvent.PROMOTED_TILES_INSTALL_CARD_CLICKED, "app", activePackage, "label", tile.label())
        }

        trackTileClick(tile)

        val clickedQuery =
            if (action == "search" || tile.isSearch()) {
                tile.pos ?: tile.label()
            } else {
                null
            }
        val payloadKey = activeKey
        // The click reaches the keyboard 100 ms later, and only if the request key is unchanged
        // and the tiles are not closed.
        keyboard.mainHandler.postDelayed(
            {
                if (isCurrentRequest(payloadKey)) {
                    keyboard.onPromotedTileClicked(clickedQuery)
                }
            },
            100L
        )

        // Search tiles only pass their label to the keyboard. No app or link is opened.
        if (action == "search" || tile.isSearch()) {
            fireUrls(tile.clickUrls())
            return
        }

        // Try to launch the app via its package name.
        var appLaunched = false
        if (tile.launchPackage().isNotEmpty()) {
            val launchIntent = getLaunchIntent(keyboard, tile.launchPackage())
            if (launchIntent != null) {
                // An activity name sends the intent to that activity instead of the package's
                // default launcher activity.
                if ((activityName ?: "").isNotEmpty()) {
                    launchIntent.component = ComponentName(tile.launchPackage(), activityName ?: "")
                }

                try {
                    keyboard.startActivity(launchIntent)
                } catch (_: ActivityNotFoundException) {
                    launchAppFallback(tile)
                } catch (_: SecurityException) {
                    launchAppFallback(tile)
                }
                // Counts as launched even when the fallback ran, so no later link option is tried.
                appLaunched = true
            }
        }

        if (appLaunched) {
            fireUrls(tile.clickUrls())
            return
        }

        // Try opening the deep link in one of its apps.
        if ((deepLink ?: "").isNotEmpty() &&
            (deepLinkPackages ?: emptyList()).isNotEmpty() &&
            AppLinks.openWithPackages(keyboard, deepLink ?: "", deepLinkPackages ?: emptyList())
        ) {
            fireUrls(tile.clickUrls())
            return
        }

        // Try opening the url in one of its apps.
        if ((url ?: "").isNotEmpty() &&
            (urlPackages ?: emptyList()).isNotEmpty() &&
            AppLinks.openWithPackages(keyboard, url ?: "", urlPackages ?: emptyList())
        ) {
            fireUrls(tile.clickUrls())
            return
        }

        // Tried only when the tile asks for a custom tab. If that fails, the browser is tried.
        if (tile.openInCustomTab == true && AppLinks.openInCustomTab(keyboard, url ?: "")) {
            fireUrls(tile.clickUrls())
            return
        }

        // Try opening the url in a browser.
        if (AppLinks.openInBrowser(keyboard, url ?: "")) {
            fireUrls(tile.clickUrls())
        } else {
            // If nothing could be opened, the tiles are hidden and no click urls are fired.
            hideTiles()
        }
    }

    /**
     * Show cached tiles if available and request fresh tiles from the server.
     *
     * @param campaign Active campaign.
     * @param localApps Results of a local search.
     * @param payloadKey Key of this request.
     * @param query User's query.
     */
    fun fetchTiles(
        campaign: PromotedTileCampaignModel,
        localApps: List<LocalAppModel>,
        payloadKey: String,
        query: String
    ) {
        // Discard requests when a newer search is active.
        if (!isCurrentRequest(payloadKey)) {
            return
        }

        // A query of only whitespace counts as untyped and goes to the static endpoint.
        val typedSearch = query.trim().isNotEmpty()

        // Typed searches only show local apps unless the campaign searches the server too.
        if (typedSearch && !campaign.searchServer) {
            showLocalApps(payloadKey, localApps)
            return
        }

        // Cache keys are lower-cased, so "Maps" and "maps" share an entry. A cache hit is shown at
        // once, and a fresh request is still sent.
        val cachedResponse = prefetchedResponses[query.lowercase()]
        if (cachedResponse != null) {
            onServerResponse(cachedResponse, query, payloadKey)
            LogUtils.debug("Showing from pre-fetched cache data of ${query.lowercase()}")
        } else {
            LogUtils.debug("Cache miss for ${query.lowercase()}. Only have cache for ${prefetchedResponses.keys}")

            // Show loading state while waiting.
            showState(TilesEvent.Search(query))
        }

        val tilesRequest = buildRequest(campaign, query, localApps)
        val tilesUrl = RemoteConfig.getString("promoted_tiles_url").toHttpUrlOrNull()

        // A missing or unparsable configured url hides the view and drops the result.
        if (tilesUrl == null) {
            showState(TilesEvent.Reset)
            resetState()
            lastQuery = null
            return
        }

        var endpoint =
            tilesUrl
                .newBuilder()
                .addPathSegment("tiles")
                .addPathSegment(if (typedSearch) "search" else "static")
                .build()
        // For the tester package, any tag parameter in the configured url is replaced by the tag
        // chosen in TilesTestingActivity.
        if (activePackage == "com.example.tester") {
            endpoint =
                endpoint
                    .newBuilder()
                    .removeAllQueryParameters("tag")
                    .addQueryParameter("tag", TilesTestingActivity.lastQuery)
                    .build()
        }

        postTilesRequest(
            url = endpoint,
            requestBody = tilesRequest,
            onSuccess = { VellaBexResponseHandler(this, query, payloadKey).invoke(it) },
            onError = {
                logParseError(it)
                showLocalApps(payloadKey, localApps, true)
            }
        )
    }

    /**
     * Displays the promoted tiles view result.
     *
     * @param response Server response.
     * @param query User's query.
     * @param payloadKey Key of the original request.
     * @param initialPage Page to open first.
     */
    fun showResponse(response: VellaBexResponse, query: String, payloadKey: String, initialPage: Int?) {
        this.lastQuery = query

        val layout = response.layout ?: TilesLayout.HORIZONTAL
        val suggestions = response.suggestions
        var title = response.title
        val status = response.status

        when (layout) {
            TilesLayout.BANNER -> {
                // Banner responses with a non-zero status are ignored without hiding.
                if (status == 0) {
                    // A mutable holder, so PromotedTileIconCallback gets the resolved title.
                    val resolvedTitle = Ref.ObjectRef<String?>()
                    resolvedTitle.element = title
                    if (title.isNullOrEmpty()) {
                        resolvedTitle.element = keyboard.getString(R.string.promoted_suggestions)
                    }

                    // The banner shows the image of the first tile that can be shown.
                    val tile = suggestions.firstOrNull { it.isApp() && isPackagePresent(it) } ?: return
                    Glide.with(keyboard)
                        .load(tile.iconUrl())
                        .listener(PromotedTileIconCallback(this, payloadKey, tile, resolvedTitle, response))
                        .submit()
                }
                return
            }
            else -> {
                if (status != 0) {
                    showState(TilesEvent.Reset)
                    resetState()
                    lastQuery = null
                    return
                }

                if (title.isNullOrEmpty()) {
                    title = keyboard.getString(R.string.promoted_suggestions)
                }
                lastTitle = title

                val validApps = ArrayList<AppSuggestionModel>()
                for (tile in suggestions) {
                    if (!tile.isApp()) {
                        // Any non-app tile hides the whole view, unless a campaign page or pending
                        // trigger keeps it open.
                        if (!hasPendingTiles()) {
                            showState(TilesEvent.Reset)
                            resetState()
                            lastQuery = null
                            return
                        }
                        continue
                    }
                    // Campaign tiles are only shown when the active result has their campaign.
                    if ((tile.isPill() || tile.isAppendTile()) && activeResult?.buildUrl(tile.campaignKey) == null) {
                        continue
                    }
                    if (isPackagePresent(tile)) {
                        validApps.add(tile)
                    }
                    // Only runs once five tiles are collected. Fixed layouts stop there, and
                    // scrollable layouts keep adding tiles.
                    if (validApps.size != 5) {
                        continue
                    }

                    // Only scrollable layouts show more than five tiles.
                    val tileLayout = response.layout ?: TilesLayout.HORIZONTAL
                    if (!tileLayout.isScrollableTile) {
                        break
                    }
                }

                showTiles(validApps, title, query, response, initialPage)
            }
        }
    }

    fun postTilesRequest(
        url: HttpUrl,
        requestBody: PromotedTileRequestModel,
        onSuccess: (VellaBexResponse) -> Unit,
        onError: (HttpError) -> Unit
    ) {
        // 5 s timeouts. The "promoted_tiles_search" tag lets cancelPendingRequests(true) cancel
        // this request. The body is serialised only when the request is sent.
        val timeout = 5 * 1000L
        val request =
            HttpRequest<VellaBexResponse>(
                HttpMethod.POST,
                url.toString(),
                HttpRequest.Body.Deferred(TileRequestSupplier(this, requestBody)),
                ContentType.JSON,
                emptyMap(),
                "promoted_tiles_search",
                null,
                timeout,
                timeout,
                10000L,
                0L,
                { body: String -> responseSerializer.fromJson(body)!! },
                onSuccess,
                onError
            )
        val client = HttpClients.shared()
        RequestExecutor.enqueue { client.enqueue(request) }
    }

    /** Refresh the pills of the shown tiles. */
    fun updateTiles() {
        val models = buildTileModels()
        val mode = themeMode ?: ThemeMode.FOLLOW_SYSTEM
        val message = activeResult?.response?.message

        showState(TilesEvent.Pills(models, mode, message))
    }

    /** Forget the cached launch data of the app and launch it by its package name only. */
    fun launchAppFallback(appToLaunch: AppSuggestionModel) {
        val appTileProvider = store

        // Launch failed with this launch intent, expire this cache entry.
        if (appToLaunch.launchPackage().isNotEmpty()) {
            val packageName = appToLaunch.launchPackage()
            // Removes both cache entries of the package, the plain name and the name followed by
            // "@".
            appTileProvider.prefsStore.launchablePrefs.edit().remove(packageName).remove("$packageName@").apply()
        }

        if (appToLaunch.launchPackage().isNotEmpty()) {
            // Launches by package name only, without the activity name of the failed attempt.
            val launchIntent = getLaunchIntent(keyboard, appToLaunch.launchPackage()) ?: return

            try {
                keyboard.startActivity(launchIntent)
            } catch (_: SecurityException) {
                Toasts.show(keyboard.getString(R.string.not_launchable_app))
            }
        }
    }

    /** Clears the active result and shows the default tiles of the previous one. */
    fun resetState() {
        // Clearing the pending trigger also shows CampaignState(false). DefaultTiles is shown only
        // if a result was active.
        val campaignResult = activeResult
        activeResult = null
        clearPendingTrigger()
        resultsByKey.clear()

        if (campaignResult == null) {
            return
        }

        val mode = themeMode ?: ThemeMode.FOLLOW_SYSTEM
        showState(TilesEvent.PillSelection(mode, campaignResult.response.message))
    }

    /**
     * Show tiles from local storage.
     *
     * @param payloadKey Key of this request.
     * @param localApps List of app models from local storage.
     * @param failed Whether the tiles request failed: the list then ends with a retry tile.
     */
    fun showLocalApps(payloadKey: String, localApps: List<LocalAppModel>, failed: Boolean = false) {
        // Avoid showing stale local results when a newer search is active.
        if (!isCurrentRequest(payloadKey)) {
            return
        }

        val suggestions =
            localApps.map {
                AppSuggestionModel(
                    packageName = it.packageName,
                    title = it.title,
                    activityName = it.activityName.ifEmpty { null }
                )
            }
        // A failed request ends the list with a retry tile.
        val tiles =
            if (failed) {
                suggestions + AppSuggestionModel(type = AppSuggestionModel.TYPE_ERROR, title = keyboard.getString(R.string.tiles_retry))
            } else {
                suggestions
            }

        // Local results use the last title and an empty query. Without a response, the theme comes
        // from the saved per-package mode.
        showTiles(tiles, lastTitle, "", null, null)
    }

    /** Show the result of a campaign. */
    fun showCampaign(campaignResult: TilesPage, initialPage: Int?) {
        // Cache the result under its own key so future presses can show it instantly.
        resultsByKey[campaignResult.key] = campaignResult

        activeResult = campaignResult
        clearPendingTrigger()
        showResponse(campaignResult.response, searchQuery, activeKey, initialPage)
    }

    /**
     * Show a server response.
     *
     * @param response Server response.
     * @param query User entered query.
     * @param payloadKey Key of the original request.
     */
    fun onServerResponse(response: VellaBexResponse, query: String, payloadKey: String) {
        // Discard stale responses and responses for the query already shown.
        if (!isCurrentRequest(payloadKey) || lastQuery == searchQuery) {
            return
        }

        // Make a successful response the active result.
        if (response.status == 0 && response.suggestions.isNotEmpty()) {
            resetState()
            val promotedTileResult = TilesPage("", null, emptyList(), response)
            resultsByKey[""] = promotedTileResult
            activeResult = promotedTileResult
            clearPendingTrigger()
        }

        showResponse(response, query, payloadKey, null)
    }

    companion object {
        /** Launch intent of the package, or null if the package cannot be launched. */
        fun getLaunchIntent(context: Context, packageName: String): Intent? {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return null
            // NEW_TASK is needed to start an activity from a non-activity context such as the
            // keyboard service.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return launchIntent
        }
    }
}
