/*
 * Mixpanel event for clicking the price input on the prepare-call screen, tagged with the other
 * user's id and type.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallPriceInputEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    eventName = "Click Prepare Call Price Input",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
