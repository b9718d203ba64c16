package social

import android.content.Context
import android.net.Uri
import app.R
import com.ixtebex.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The install referrer a social app (Facebook, Instagram, Facebook Lite) keeps for this install,
 * read from that app's referrer provider; null where the app or its record is missing.
 */
class SocialSource(private val type: Type) {

    enum class Type(val authority: String) {
        FACEBOOK("com.facebook.katana.provider.InstallReferrerProvider"),
        INSTAGRAM("com.instagram.contentprovider.InstallReferrerProvider"),
        FACEBOOK_LITE("com.facebook.lite.provider.InstallReferrerProvider"),
    }

    /** Reads the referrer and keeps it under "<type>_install_referrer". */
    suspend fun fetchSocialData(context: Context): String? = withContext(Dispatchers.IO) {
        val uri = Uri.parse("content://${type.authority}/${context.getString(R.string.facebook_app_id)}")
        val referrer =
            try {
                context.contentResolver.query(uri, arrayOf("install_referrer"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            } catch (e: Exception) {
                null
            }
        if (referrer != null) {
            AppSettings.instance.prefs.edit().putString(type.name.lowercase() + "_install_referrer", referrer).apply()
        }
        referrer
    }
}
