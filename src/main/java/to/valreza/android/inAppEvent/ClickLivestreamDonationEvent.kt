/*
 * Builds the Click Livestream Donation event, passing the livestream id and celeb id as
 * properties.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamDonationEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Donation",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
