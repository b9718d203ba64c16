package playstore

import com.ixtebex.settings.AppSettings

/**
 * The install's Play Store result, kept in the app's preferences once it is known (the referrer
 * under "install_referrer", which the analytics params send); ready from then on.
 */
class PlayStoreData private constructor() {

    fun isReady(): Boolean = AppSettings.instance.prefs.getBoolean("play_store_data_ready", false)

    fun getResult(): PlayStoreResult? {
        if (!isReady()) return null
        val prefs = AppSettings.instance.prefs
        return PlayStoreResult(
            prefs.getString("install_referrer", null),
            prefs.getLong("referrer_click_timestamp_s", 0L),
            prefs.getLong("install_begin_timestamp_s", 0L),
            prefs.getString("install_referrer_error", null),
        )
    }

    fun setResult(result: PlayStoreResult) {
        AppSettings.instance.prefs.edit()
            .putString("install_referrer", result.referrer)
            .putLong("referrer_click_timestamp_s", result.referrerClickTimestampSeconds)
            .putLong("install_begin_timestamp_s", result.installBeginTimestampSeconds)
            .putString("install_referrer_error", result.error)
            .putBoolean("play_store_data_ready", true)
            .apply()
    }

    companion object {
        @JvmField
        val instance = PlayStoreData()
    }
}
