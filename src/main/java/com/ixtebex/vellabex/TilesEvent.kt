package com.ixtebex.vellabex

import app.callbacks.TilePillRow
import app.theme.ThemeMode
import layout.TilesLayout

/** What VellaBexController asks VellaBexView to show. */
sealed class TilesEvent {
    /** The tiles of a response or of the local app search. */
    data class Content(
        val suggestions: List<AppSuggestionModel>,
        val searchText: String,
        val title: String,
        val style: TilesLayout,
        val themeMode: ThemeMode,
        val customColor: String?,
        val isLargeList: Boolean,
        val showDivider: Boolean,
        val closeClickUrls: List<String>?,
        val pills: List<TilePillRow>,
        val isDrillDown: Boolean,
        val drillDownLabel: String?,
        val scrollPosition: Int,
        val animateChanges: Boolean
    ) : TilesEvent()

    /** One tile shown as a banner: its loaded icon [image], the title and the card colour. */
    data class Banner(
        val tile: AppSuggestionModel,
        val title: String?,
        val image: Any?,
        val backgroundColor: Int?,
        val impressionUrls: List<String?>?
    ) : TilesEvent()

    /** New pills for the shown tiles. */
    data class Pills(val pills: List<TilePillRow>, val themeMode: ThemeMode, val customColor: String?) : TilesEvent()

    /** The campaign page is closed: back to the default tiles. */
    data class PillSelection(val themeMode: ThemeMode, val customColor: String?) : TilesEvent()

    data class Loading(val isLoading: Boolean) : TilesEvent()

    /** The query typed while the tiles are shown. */
    data class Search(val query: String) : TilesEvent()

    object Reset : TilesEvent()
}
