/*
 * Builds a DM message room click event whose map holds the other user's type and id, the celeb
 * type and both user types.
 */
package to.valreza.android.inAppEvent

/**
 * is_my_first_celeb is true only when utmMedium equals otherUid, so a null utmMedium gives false;
 * a null celebType is reported as "".
 */
class ClickDmMessageRoomEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    celebType: MixpanelEvent.CelebType? = null,
    utmMedium: String? = null,
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    eventName = "Click DM Message Room",
    eventProperties = mutableMapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "celeb_type" to (celebType?.id ?: ""),
        "user_type" to userType.id,
        "is_my_first_celeb" to (utmMedium == otherUid),
    )
)
