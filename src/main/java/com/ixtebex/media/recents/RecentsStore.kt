package com.ixtebex.media.recents

import android.content.Context
import android.content.SharedPreferences

/**
 * The apps and deep links opened lately, most recent first: each key (an app component or a deep
 * link) with the time it was last used, kept in the "recents" preferences.
 */
class RecentsStore private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("recents", Context.MODE_PRIVATE)

    /** When each key was last used. */
    val usages: Map<String, RecentUsage>
        get() = prefs.all.mapNotNull { (key, value) -> (value as? Long)?.let { key to RecentUsage(it) } }.toMap()

    /** The keys, most recently used first. */
    val originalOrderList: List<String>
        get() = usages.entries.sortedByDescending { it.value.lastTimeUsed() }.map { it.key }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        @Volatile private var instance: RecentsStore? = null

        @JvmStatic
        fun getInstance(context: Context): RecentsStore =
            instance ?: synchronized(this) {
                instance ?: RecentsStore(context.applicationContext).also { instance = it }
            }
    }
}
