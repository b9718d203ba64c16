package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/**
 * A tiles campaign: the apps ([packageNames]) whose fields show it, the [category] sent with its
 * requests (empty for "default"), and whether a typed query searches the installed apps and the
 * server.
 */
@JsonClass(generateAdapter = true)
data class PromotedTileCampaignModel(
    val category: String? = null,
    val searchLocalApps: Boolean = false,
    val searchServer: Boolean = false,
    val packageNames: List<String> = emptyList()
)
