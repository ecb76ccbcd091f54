/*
 * Mixpanel event for choosing a free call price. Unlike confirm and default, it has no
 * heart_amount property.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallPriceFreeEvent(
    otherId: String,
    otherUserType: String
) : MixpanelEvent(
    eventName = "Click Prepare Call Price Free",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType
    )
)
