/*
 * Builds the Click Livestream Share event, passing the livestream id and celeb id as properties.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamShareEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Share",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
