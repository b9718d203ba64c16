package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/**
 * A pill of a tiles response. Its [nextToken] names the campaign page the pill opens and is its
 * [id]; the colours are colour strings, null for the theme's own.
 */
@JsonClass(generateAdapter = true)
data class TilePillModel(
    @JvmField val label: String? = null,
    @JvmField val nextToken: String? = null,
    @JvmField val clickTrackingUrls: List<String>? = null,
    @JvmField val impressionUrls: List<String>? = null,
    @JvmField val textColor: String? = null,
    @JvmField val backgroundColor: String? = null,
    @JvmField val selectedBackgroundColor: String? = null
) {
    @JvmField val id: String? = nextToken
}
