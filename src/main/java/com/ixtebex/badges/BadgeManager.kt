package com.ixtebex.badges

import android.content.Context
import app.module.AppModule

/** The typing achievements: each challenge's progress from the keyboard's counts, and which unlocked badges were seen (prefs "badges"). */
object BadgeManager {
    private const val PREFS = "badges"
    private val seen = HashSet<String>()

    private val prefs get() = AppModule.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getAllBadges(): List<BadgeModel> {
        val context = AppModule.getAppContext()
        synchronized(seen) {
            seen.addAll(prefs.getStringSet("seen", emptySet())!!)
            return BadgeChallenge.entries.map {
                BadgeModel(it, it.progress(context).coerceIn(0, it.target), it.name in seen)
            }
        }
    }

    internal fun mark(challenge: BadgeChallenge, isSeen: Boolean) {
        synchronized(seen) {
            if (isSeen) seen.add(challenge.name) else seen.remove(challenge.name)
        }
    }

    /** Keeps the badges marked seen. */
    @JvmStatic
    fun onBadgeSeen() {
        synchronized(seen) {
            prefs.edit().putStringSet("seen", HashSet(seen)).apply()
        }
    }
}
