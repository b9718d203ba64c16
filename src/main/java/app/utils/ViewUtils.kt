package app.utils

/** The view listener helpers, under the name the sticker preview gives them. */
typealias ViewUtils = utils.ViewUtils
