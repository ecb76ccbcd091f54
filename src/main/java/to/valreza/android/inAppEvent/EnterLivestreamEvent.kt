/*
 * Builds the Enter Livestream event. Follow state goes in as a Boolean under follow_status, and
 * the user type comes from LiveStreamUserType's type value rather than an id.
 */
package to.valreza.android.inAppEvent

class EnterLivestreamEvent(
    isFollowing: Boolean,
    userType: MixpanelEvent.LiveStreamUserType,
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    "Enter Livestream",
    mapOf(
        "follow_status" to isFollowing,
        "user_type" to userType.type,
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
