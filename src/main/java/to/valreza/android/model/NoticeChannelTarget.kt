/*
 * Maps each notice audience to its string code; of() finds a target by exact code and returns null
 * when none matches.
 */
package to.valreza.android.model

enum class NoticeChannelTarget(val code: String) {
    ALL("fan"),
    FREE("follower"),
    VIP("bookmarked-fan"),
    SUBSCRIBER("subscriber"),
    SUBSCRIBER_WILL_BE_EXPIRED("subscriber-will-be-expired");

    companion object {
        fun of(id: String): NoticeChannelTarget? =
            NoticeChannelTarget.values().firstOrNull { it.code == id }
    }
}
