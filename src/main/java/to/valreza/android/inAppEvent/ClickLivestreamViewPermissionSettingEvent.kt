/*
 * Builds the Click Livestream View Permission Setting event. The livestream type contributes its
 * type value rather than an id, alongside the livestream and celeb ids.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamViewPermissionSettingEvent(
    liveStreamType: MixpanelEvent.LiveStreamType,
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream View Permission Setting",
    mapOf(
        "livestream_type" to liveStreamType.type,
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
