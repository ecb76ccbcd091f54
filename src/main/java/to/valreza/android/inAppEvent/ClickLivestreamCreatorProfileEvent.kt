/*
 * Builds the Click Livestream Creator Profile event, passing the livestream id and celeb id as
 * properties to MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamCreatorProfileEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Creator Profile",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
