package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass
import app.theme.ThemeMode
import layout.TilesLayout

/**
 * Response of the tiles server (see [VellaBexResponseJsonAdapter] for the JSON names). [status] 0
 * means tiles were found; [message] is the custom light background colour, [buttonFocus] asks for
 * large icons, [layoutConfig] holds the urls to call when the tiles are closed, [baseUrl] is the
 * base the pills' endpoints are joined to, [headerStyle] the drill-down heading.
 */
@JsonClass(generateAdapter = true)
data class VellaBexResponse(
    @JvmField val status: Int,
    @JvmField val title: String?,
    @JvmField val layout: TilesLayout? = null,
    @JvmField val suggestions: List<AppSuggestionModel>,
    @JvmField val themeMode: ThemeMode? = null,
    @JvmField val cacheData: Map<String, VellaBexResponse>?,
    @JvmField val layoutConfig: List<String>? = null,
    @JvmField val message: String? = null,
    @JvmField val buttonFocus: Boolean = false,
    @JvmField val baseUrl: String? = null,
    @JvmField val pills: List<TilePillModel>? = null,
    @JvmField val pillStyle: TilePillStyle? = null,
    @JvmField val headerStyle: String? = null
)
