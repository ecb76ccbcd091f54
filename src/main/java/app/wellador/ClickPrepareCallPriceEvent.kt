/*
 * Mixpanel event for a prepare-call price click, tagged with the other user's id and type.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallPriceEvent(
    otherId: String,
    otherUserType: String,
) : MixpanelEvent(
    eventName = "Click Prepare Call Price",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
