package com.ixtebex.vellabex

import com.squareup.moshi.JsonClass

/**
 * An installed app (or one of its deep links) found by the local app search. [appComp] is the
 * component "package/activity"; a lower [rank] sorts first, then more recent use and more opens.
 */
@JsonClass(generateAdapter = true)
data class LocalAppModel(
    val appLabel: String,
    val appComp: String,
    val icon: String,
    val lastTimeUsed: Long,
    val rank: Int,
    var appCount: Int = 0,
    val exactMatch: Boolean
) {
    val packageName: String get() = appComp.substringBefore('/')
    val activityName: String get() = appComp.substringAfter('/', "")
    val title: String get() = appLabel
}
