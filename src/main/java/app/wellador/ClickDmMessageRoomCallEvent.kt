package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

/**
 * Mixpanel event for the call button in a DM message room, tagged with the other user's id and
 * type.
 */
class ClickDmMessageRoomCallEvent(otherId: String, otherUserType: String) : MixpanelEvent(
    eventName = "Click DM Message Room Call",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
