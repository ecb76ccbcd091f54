/*
 * Reports a message room pin click with the other id and type passed as plain strings.
 */
package to.valreza.android.inAppEvent

class MessageRoomPinEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    eventName = "Click Message Room Pin",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
