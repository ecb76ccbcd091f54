/*
 * Mixpanel event for confirming a call price. heart_amount is a String, so callers must convert
 * the number to text before passing it.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPrepareCallPriceConfirmEvent(
    otherId: String,
    otherUserType: String,
    heartAmount: String
) : MixpanelEvent(
    eventName = "Click Prepare Call Price Confirm",
    eventProperties = mapOf(
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "heart_amount" to heartAmount
    )
)
