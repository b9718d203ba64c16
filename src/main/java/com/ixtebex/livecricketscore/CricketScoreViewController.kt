package com.ixtebex.livecricketscore

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import analytics.Analytics
import cricket.BannerAd
import dynamicevent.AnalyticsEvent
import org.json.JSONObject

/**
 * What the score banner asks of the keyboard: its colours (config), closing it, fetching again,
 * sharing the match and the sponsor's ad.
 */
class CricketScoreViewController(
    private val context: Context,
    private val controller: CricketScoreController,
    val config: Config,
) {
    class Colors(
        val bannerBackground: Int,
        val bannerPrimary: Int,
        val bannerSecondary: Int,
        val text: Int,
        val textSecondaryHigh: Int,
        val textSecondaryLow: Int,
    )

    class Appearance(val colors: Colors)

    class Config(val appearance: Appearance) {
        companion object {
            /** Colours as served, e.g. {"colors": {"text": "#FFFFFF", ...}}. */
            fun parse(appearance: JSONObject): Config {
                val c = appearance.getJSONObject("colors")
                fun color(key: String) = Color.parseColor(c.getString(key))
                return Config(Appearance(Colors(color("bannerBackground"), color("bannerPrimary"),
                    color("bannerSecondary"), color("text"), color("textSecondaryHigh"), color("textSecondaryLow"))))
            }
        }
    }

    fun onCloseClicked() {
        controller.hide()
    }

    fun onRetryClicked() {
        controller.show()
    }

    /** Shares the match's link through the system's share sheet. */
    fun onShareClicked(link: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun onAdShown(ad: BannerAd, matchId: String, matchName: String) {
        Analytics.trackWithLabel(AnalyticsEvent.CRICKET_SCORE_BANNER_AD_SHOWN, matchId, matchName)
    }

    /** Opens the sponsor's page. */
    fun onAdClicked(ad: BannerAd, matchId: String, matchName: String) {
        Analytics.trackWithLabel(AnalyticsEvent.CRICKET_SCORE_BANNER_AD_CLICKED, matchId, matchName)
        val url = ad.clickUrl ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
