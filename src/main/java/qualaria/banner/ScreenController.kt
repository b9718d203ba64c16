package qualaria.banner

import com.ixtebex.livecricketscore.CricketScoreViewController
import quickmessage.QuickMessage

/** What the banner's quick-message dialog asks of the banner: sending the picked message. */
class ScreenController(private val viewController: CricketScoreViewController) {
    fun onMessagePicked(item: QuickMessage.Item, index: Int) {
        viewController.sendMessage(item, index) {}
    }
}
