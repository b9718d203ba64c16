package cricket

import org.json.JSONArray
import org.json.JSONObject

/** What the score banner shows of a match: play, break, stages, or no change. */
enum class MatchState { STAGES, PLAY, BREAK, NO_CHANGE }

/** How a banner message is drawn. */
enum class MessageType { SINGLE_LINE, MULTI_LINE, BOWLING_INFO }

/** A team's line on the banner. */
class TeamScore(
    val name: String,
    val score: String,
    val overs: String,
    val isBatting: Boolean,
    val isStrikethrough: Boolean,
)

/** The batting side's innings. */
class InningsScore(val runs: Int, val wickets: Int, val overs: String, val runRate: String, val target: Int?)

class BowlingInfo(val name: String, val wickets: Int, val runs: Int, val overs: String)

class BannerAd(
    val imageUrl: String?,
    val clickUrl: String?,
    val isClickable: Boolean,
    val backgroundColor: String?,
    val iconColor: String?,
    val hideShare: Boolean,
    val hidePlayControls: Boolean,
    val showMessageOnFailure: Boolean,
)

class BannerMessage(val type: MessageType, val lines: List<String>?, val bowlingInfo: BowlingInfo, val ad: BannerAd?)

class MatchInfo(
    val matchId: String,
    val matchName: String,
    val shareLink: String?,
    val state: MatchState,
    val teamScores: List<TeamScore>,
    val score: InningsScore,
    val ballByBall: List<String>,
) {
    /** The break layout reads the same teams as the play layout. */
    val teams: List<TeamScore> get() = teamScores
}

/** A match with the message to show on it, as served (JSON). */
class CricketScore(val matchInfo: MatchInfo, val message: BannerMessage) {
    companion object {
        fun parse(json: String): CricketScore {
            val o = JSONObject(json)
            val teams = o.getJSONArray("teams").objects().map {
                TeamScore(it.getString("name"), it.optString("score"), it.optString("overs"),
                    it.optBoolean("batting"), it.optBoolean("strikethrough"))
            }
            val s = o.optJSONObject("score") ?: JSONObject()
            val score = InningsScore(s.optInt("runs"), s.optInt("wickets"), s.optString("overs"),
                s.optString("runRate"), if (s.has("target")) s.getInt("target") else null)
            val balls = o.optJSONArray("ballByBall")?.let { a -> List(a.length()) { a.getString(it) } } ?: emptyList()
            val match = MatchInfo(o.getString("matchId"), o.optString("matchName"), o.optString("shareLink").ifEmpty { null },
                MatchState.valueOf(o.getString("state")), teams, score, balls)
            val m = o.getJSONObject("message")
            val b = m.optJSONObject("bowling") ?: JSONObject()
            val a = m.optJSONObject("ad")
            val ad = a?.let {
                BannerAd(it.optString("imageUrl"), it.optString("clickUrl").ifEmpty { null }, it.optBoolean("clickable"),
                    it.optString("backgroundColor"), it.optString("iconColor"), it.optBoolean("hideShare"),
                    it.optBoolean("hidePlayControls"), it.optBoolean("showMessageOnFailure"))
            }
            val lines = m.optJSONArray("lines")?.let { l -> List(l.length()) { l.getString(it) } }
            val message = BannerMessage(MessageType.valueOf(m.getString("type")), lines,
                BowlingInfo(b.optString("name"), b.optInt("wickets"), b.optInt("runs"), b.optString("overs")), ad)
            return CricketScore(match, message)
        }

        private fun JSONArray.objects(): List<JSONObject> = List(length()) { getJSONObject(it) }
    }
}
