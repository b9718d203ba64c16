package com.ixtebex.badges

/** One badge as the badges screen shows it: its challenge, the count reached (up to the target) and whether it was seen unlocked. */
class BadgeModel(val challenge: BadgeChallenge, val unlockCount: Int, private var seen: Boolean) {
    fun isUnlocked(): Boolean = unlockCount >= challenge.target

    fun isBadgeSeen(): Boolean = seen

    /** Marks the badge; BadgeManager.onBadgeSeen keeps the marks. */
    fun setBadgeSeen(seen: Boolean) {
        this.seen = seen
        BadgeManager.mark(challenge, seen)
    }
}
