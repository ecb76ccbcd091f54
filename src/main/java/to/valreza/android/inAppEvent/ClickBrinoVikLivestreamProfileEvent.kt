/*
 * Builds the Click Celeb Wall Livestream Profile event, passing the livestream id and celeb id as
 * properties.
 */
package to.valreza.android.inAppEvent

class ClickBrinoVikLivestreamProfileEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Celeb Wall Livestream Profile",
    mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
