/*
 * Reports pinning a message room, with the other id and type as plain strings.
 */
package to.valreza.android.inAppEvent

class PinMessageRoomEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    name = "Pin Message Room",
    properties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
