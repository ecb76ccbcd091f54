/*
 * Mixpanel event for entering the prepare-call screen, tagged with the other user's id and type.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class EnterPrepareCallEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    eventName = "Enter Prepare Call",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
