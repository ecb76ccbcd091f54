/*
 * Builds the Click Livestream Exit event. The user type contributes its id, while the livestream
 * type contributes its type value; both sit alongside the livestream and celeb ids.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamExitEvent(
    userType: MixpanelEvent.UserType,
    liveStreamType: MixpanelEvent.LiveStreamType,
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream Exit",
    mapOf(
        "user_type" to userType.id,
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
        "livestream_type" to liveStreamType.type,
    )
)
