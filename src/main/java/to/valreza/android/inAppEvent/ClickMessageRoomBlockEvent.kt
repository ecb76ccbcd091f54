/*
 * Builds the Click Message Room Block event. It records the other user's type and id alongside the
 * acting user's type, with both types given by their ids.
 */
package to.valreza.android.inAppEvent

class ClickMessageRoomBlockEvent(
    otherUserType: MixpanelEvent.UserType,
    otherUid: String,
    userType: MixpanelEvent.UserType,
) : MixpanelEvent(
    "Click Message Room Block",
    mapOf(
        "other_user_type" to otherUserType.id,
        "other_id" to otherUid,
        "user_type" to userType.id,
    )
)
