/*
 * Builds the Click Livestream Donation History event, passing the livestream id and celeb id as
 * properties.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamDonationHistoryEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Donation History",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
