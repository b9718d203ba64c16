package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/**
 * One promoted tile: an app to launch (by [packageName], and [activityName] if set), links to open
 * ([deepLink], [url], each in one of its packages), or, by [type], a pill or an appending tile that
 * opens the campaign page [campaignKey], or a search tile. The tracking urls are fired on click and
 * when shown. In JSON each property goes by its snake_case name (package_name, click_tracking_urls ...).
 */
@JsonClass(generateAdapter = true)
data class AppSuggestionModel(
    val id: String? = null,
    val type: String? = null,
    val packageName: String? = null,
    val activityName: String? = null,
    val title: String? = null,
    val displayName: String? = null,
    val icon: String? = null,
    val action: String? = null,
    val deepLink: String? = null,
    val deepLinkPackages: List<String>? = null,
    val url: String? = null,
    val urlPackages: List<String>? = null,
    val openInCustomTab: Boolean? = null,
    val requiredPackages: List<String>? = null,
    val excludedPackages: List<String>? = null,
    val campaignKey: String? = null,
    val appendMode: String? = null,
    val cardType: String? = null,
    val installCardUrl: String? = null,
    val highlight: String? = null,
    val placementSource: String? = null,
    val clickTrackingUrls: List<String?>? = null,
    val impressionUrls: List<String?>? = null
) {
    /** Text of the search tile, set when the tiles are shown. */
    var pos: String? = null

    /** Whether this version knows how to show the tile; tiles of other types are not shown. */
    fun isApp(): Boolean = type == null || type in KNOWN_TYPES

    fun isPill(): Boolean = type == TYPE_PILL

    fun isAppendTile(): Boolean = type == TYPE_APPEND

    fun isSearch(): Boolean = type == TYPE_SEARCH

    /** The retry tile a failed tiles request shows. */
    fun isError(): Boolean = type == TYPE_ERROR

    /** The tile that shows the user's query. */
    fun isSearchTile(): Boolean = placementSource == "search_query"

    fun label(): String = displayName ?: title ?: ""

    fun launchPackage(): String = packageName ?: ""

    fun iconUrl(): String = icon ?: ""

    fun highlightText(): String = highlight ?: ""

    fun clickUrls(): List<String?> = clickTrackingUrls ?: emptyList()

    companion object {
        const val TYPE_APP = "app"
        const val TYPE_PILL = "pill"
        const val TYPE_APPEND = "append"
        const val TYPE_SEARCH = "search"
        const val TYPE_ERROR = "error"
        val KNOWN_TYPES = setOf(TYPE_APP, TYPE_PILL, TYPE_APPEND, TYPE_SEARCH)
    }
}
