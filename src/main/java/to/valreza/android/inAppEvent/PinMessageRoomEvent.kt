/*
 * Reports pinning a message room, with the other id and type as plain strings.
 */
package to.valreza.android.inAppEvent

class PinMessageRoomEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    eventName = "Pin Message Room",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
