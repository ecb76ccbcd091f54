/*
 * Reports confirming a message room reset with the other id and the user type's id.
 */
package to.valreza.android.inAppEvent

class MessageRoomResetConfirmEvent(
    otherUid: String,
    userType: MixpanelEvent.UserType
) : MixpanelEvent(
    eventName = "Click Message Room Reset Confirm",
    eventProperties = mapOf(
        "other_id" to otherUid,
        "user_type" to userType.id
    )
)
