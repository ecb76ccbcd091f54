/*
 * Builds the confirm-step counterpart of the view permission setting event. It uses the same three
 * properties, taking the livestream type's type value rather than an id.
 */
package to.valreza.android.inAppEvent

class ClickLivestreamViewPermissionSettingConfirmEvent(
    liveStreamType: MixpanelEvent.LiveStreamType,
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Click Livestream View Permission Setting Confirm",
    mapOf(
        "livestream_type" to liveStreamType.type,
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
