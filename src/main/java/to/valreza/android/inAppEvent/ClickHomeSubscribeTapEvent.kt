/*
 * Defines the argument-free "Click Home Subscribe Tap" event, which passes only its name to
 * MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class ClickHomeSubscribeTapEvent : MixpanelEvent(
    eventName = "Click Home Subscribe Tap",
)
