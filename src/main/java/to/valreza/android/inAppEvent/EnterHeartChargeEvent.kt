/*
 * Builds the Enter Heart Charge event, whose only property is whether a card is registered.
 */
package to.valreza.android.inAppEvent

class EnterHeartChargeEvent(
    platform: MixpanelEvent.Platform,
    isCardRegistered: Boolean,
) : MixpanelEvent(
    "Enter Heart Charge",
    mapOf(
        "is_card_registered" to isCardRegistered,
    )
)
