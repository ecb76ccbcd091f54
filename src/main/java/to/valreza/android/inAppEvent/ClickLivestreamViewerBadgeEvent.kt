/*
 * Builds the Click Livestream Viewer Badge event, passing the livestream id and celeb id as
 * properties.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamViewerBadgeEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Viewer Badge",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
