package com.ixtebex.media.recents

/** When a recent app or deep link was last used, in milliseconds. */
class RecentUsage(private val lastTimeUsed: Long) {
    fun lastTimeUsed(): Long = lastTimeUsed
}
