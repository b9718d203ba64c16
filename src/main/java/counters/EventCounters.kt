package counters

import com.ixtebex.settings.AppSettings
import dynamicevent.AnalyticsEvent

/** How often each event happened on this device, kept in the event preferences by event name. */
object EventCounters {
    @JvmStatic
    fun increment(event: AnalyticsEvent) {
        val prefs = AppSettings.get().eventPrefs
        val key = event.eventName
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply()
    }
}
