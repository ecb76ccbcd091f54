/*
 * Defines the "Click Home Livestream" event, which sends the livestream id and the celeb's uid
 * under livestream_id and celeb_id.
 */
package to.valreza.android.inAppEvent

class ClickHomeLivestreamEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    eventName = "Click Home Livestream",
    eventProperties = mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
