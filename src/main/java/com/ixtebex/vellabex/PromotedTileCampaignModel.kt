package com.ixtebex.vellabex

/**
 * A tiles campaign: the [category] sent with its requests (empty for "default"), and whether a
 * typed query searches the installed apps and the server.
 */
data class PromotedTileCampaignModel(
    val category: String? = null,
    val searchLocalApps: Boolean = false,
    val searchServer: Boolean = false
)
