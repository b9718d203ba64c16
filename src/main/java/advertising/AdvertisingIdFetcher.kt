package advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ixtebex.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/** Reads the device's advertising id and keeps it under "gaid" (none where the user limited ad tracking). */
object AdvertisingIdFetcher {

    suspend fun fetch(context: Context): String? = withContext(Dispatchers.IO) {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id = if (info.isLimitAdTrackingEnabled) null else info.id
            AppSettings.instance.prefs.edit().putString("gaid", id).apply()
            id
        } catch (e: Exception) {
            Logger.instance.error(e)
            null
        }
    }
}
