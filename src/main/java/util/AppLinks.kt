package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens links from the keyboard: in one of the given apps, in a custom tab or in a browser. */
object AppLinks {
    /** Opens [link] in the first of [packages] that can view it; false if none can. */
    @JvmStatic
    fun openWithPackages(context: Context, link: String, packages: List<String>): Boolean {
        if (link.isEmpty()) {
            return false
        }
        for (packageName in packages) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (start(context, intent)) {
                return true
            }
        }
        return false
    }

    /** Opens [url] in a custom tab; false if no browser takes it. */
    @JvmStatic
    fun openInCustomTab(context: Context, url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        val tabIntent = CustomTabsIntent.Builder().build()
        tabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            tabIntent.launchUrl(context, Uri.parse(url))
            true
        } catch (_: ActivityNotFoundException) {
            false
        }
    }

    /** Opens [url] in the default browser; false if none takes it. */
    @JvmStatic
    fun openInBrowser(context: Context, url: String): Boolean {
        if (url.isEmpty()) {
            return false
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return start(context, intent)
    }

    private fun start(context: Context, intent: Intent): Boolean =
        try {
            context.startActivity(intent)
            true
        } catch (_: ActivityNotFoundException) {
            false
        } catch (_: SecurityException) {
            false
        }
}
