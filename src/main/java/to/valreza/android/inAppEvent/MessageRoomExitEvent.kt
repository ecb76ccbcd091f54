/*
 * Reports leaving a message room with a fixed name and a read-only map of the other user's id and
 * both user types' ids.
 */
package to.valreza.android.inAppEvent

class MessageRoomExitEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    userType: MixpanelEvent.UserType
) : MixpanelEvent(
    eventName = "Click Message Room Exit",
    eventProperties = mapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "user_type" to userType.id
    )
)
