package com.ixtebex.badges

import android.content.Context
import app.R
import attribution.Attribution
import com.ixtebex.settings.AppSettings
import session.SessionTracker
import time.TimeUtils

/** A typing achievement: reach target of unit in the count the keyboard keeps. */
enum class BadgeChallenge(
    val target: Int,
    val unit: String,
    private val icon: Int,
    private val message: Int,
) {
    FIRST_SESSION(1, "sessions", R.drawable.badge_first_session, R.string.badge_first_session),
    FIFTY_SESSIONS(50, "sessions", R.drawable.badge_sessions, R.string.badge_sessions),
    TYPING_HOUR(60, "minutes", R.drawable.badge_typing_time, R.string.badge_typing_time),
    VOICE_WORDS(100, "words", R.drawable.badge_voice_words, R.string.badge_voice_words),
    ONE_WEEK(7, "days", R.drawable.badge_days, R.string.badge_days);

    fun getAchievementIcon(): Int = icon

    fun getChallengeMessage(context: Context): String = context.getString(message)

    /** How far the user is: keyboard sessions, minutes typed, words typed by voice, days since first open. */
    fun progress(context: Context): Int = when (this) {
        FIRST_SESSION, FIFTY_SESSIONS -> SessionTracker.sessionCount(context)
        TYPING_HOUR -> (SessionTracker.totalMs(context) / 60_000L).toInt()
        VOICE_WORDS -> Attribution().voiceWordCount
        ONE_WEEK -> AppSettings.getDfoTimestamp().let { if (it == -1L) 0 else TimeUtils.dayOf(it, 86_400_000L).toInt() }
    }
}
