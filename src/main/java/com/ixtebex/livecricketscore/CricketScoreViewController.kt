package com.ixtebex.livecricketscore

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import analytics.Analytics
import cricket.BannerAd
import dynamicevent.AnalyticsEvent
import org.json.JSONObject
import com.ixtebex.common.ui.inflate.LazyView
import com.ixtebex.keyboard.DeshSoftKeyboard
import com.ixtebex.media.senders.MediaSender
import kotlinx.coroutines.Job
import qualaria.banner.BannerDetails
import quickmessage.QuickMessage
import quickmessage.QuickMessageSenderFactory

/**
 * What the score banner asks of the keyboard: its colours (config), closing it, fetching again,
 * sharing the match and the sponsor's ad.
 */
class CricketScoreViewController(
    private val context: Context,
    private val controller: CricketScoreController,
    val config: Config,
) {
    /** Where quick messages are sent from; a banner tap is ignored without one. */
    @JvmField
    var entryPoint: String? = ENTRY_POINT

    /** The keyboard the banner's quick messages are sent through. */
    @JvmField
    val keyboardService: DeshSoftKeyboard? = context as? DeshSoftKeyboard

    /** The banner's lazy view, over which the quick-message dialog opens. */
    @JvmField
    var view: LazyView? = controller.bannerView

    /** The quick message being sent (its job active while it runs). */
    @JvmField
    var mediaSender: MediaSender? = null

    /** How a banner with quick messages answers a tap, as served in its details' clickAction. */
    enum class ClickAction(val string: String) {
        DIRECT_SEND_FIRST("direct_send_first"),
        NORMAL_DIALOG("normal_dialog"),
        FULLSCREEN_DIALOG("fullscreen_dialog"),
    }

    /** Opens the banner's page in the browser. */
    fun openBannerDetails(details: BannerDetails) {
        val url = details.url ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Sends [item] (the [index]th message) through the keyboard's media sender; [onSent] runs once
     * it is sent. The sender's job stays active until the send ends.
     */
    fun sendMessage(item: QuickMessage.Item, index: Int, onSent: () -> Unit) {
        val service = keyboardService ?: return
        val job = Job()
        mediaSender = (mediaSender ?: MediaSender()).also { it.sendJob = job }
        QuickMessageSenderFactory.createQuickMessageSender(service, item.entry, index,
            { _, _ -> job.complete(); onSent() }, { job.complete() }, { })
    }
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
        controller.close()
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

    companion object {
        const val ENTRY_POINT = "cricket_score_banner"
    }
}
