/*
 * Mixpanel event for choosing the default call price. Like confirm, it sends heart_amount as a
 * String beside the other user's id and type.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallPriceDefaultEvent(
    otherId: String,
    otherUserType: String,
    heartAmount: String
) : MixpanelEvent(
    eventName = "Click Prepare Call Price Default",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "heart_amount" to heartAmount
    )
)
