package qualaria.banner

import org.json.JSONObject

/** The score banner's item: what a tap on the banner opens ([details]). */
class BannerItem(val details: BannerDetails?) {
    companion object {
        /** The item of a served banner, its "details" object if it has one. */
        @JvmStatic
        fun parse(json: JSONObject): BannerItem = BannerItem(json.optJSONObject("details")?.let(BannerDetails::parse))
    }
}

/**
 * A banner's details: the [url] of its page, the config key of the quick messages it offers
 * ([messageSource], none when a tap opens the page) and how they are offered ([clickAction]).
 */
class BannerDetails(val url: String?, val messageSource: String?, val clickAction: String?) {
    companion object {
        fun parse(json: JSONObject): BannerDetails {
            fun opt(key: String) = if (json.isNull(key)) null else json.getString(key)
            return BannerDetails(opt("url"), opt("messageSource"), opt("clickAction"))
        }
    }
}
