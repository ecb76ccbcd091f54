/*
 * Reports confirming a message room reset with the other id and the user type's id.
 */
package to.valreza.android.inAppEvent

class MessageRoomResetConfirmEvent(
    otherUid: String,
    userType: MixpanelEvent.UserType
) : MixpanelEvent(
    name = "Click Message Room Reset Confirm",
    properties = mapOf(
        "other_id" to otherUid,
        "user_type" to userType.id
    )
)
