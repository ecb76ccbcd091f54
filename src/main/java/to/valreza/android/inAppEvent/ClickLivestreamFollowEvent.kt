/*
 * Builds the Click Livestream Follow event, passing the livestream id and celeb id as properties.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamFollowEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Follow",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
