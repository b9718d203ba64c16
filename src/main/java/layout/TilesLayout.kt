package layout

/**
 * Layout of a promoted-tiles response. Scrollable layouts show more than five tiles in one
 * horizontal list; vertical layouts list the tiles in one column.
 */
enum class TilesLayout(val isScrollableTile: Boolean, val isVertical: Boolean) {
    HORIZONTAL(false, false),
    BANNER(false, false),
    PRODUCT_TILES_V3(true, false)
}
