/*
 * Builds the Click Celeb Wall Livestream Badge event, passing the livestream id and celeb id as
 * properties.
 */
package to.valreza.android.inAppEvent

class ClickBrinoVikLivestreamBadgeEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Celeb Wall Livestream Badge",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
