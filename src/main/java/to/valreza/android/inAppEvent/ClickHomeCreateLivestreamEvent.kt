/*
 * Defines the argument-free "Click Home Create Livestream" event, which passes only its name to
 * MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class ClickHomeCreateLivestreamEvent : MixpanelEvent(
    eventName = "Click Home Create Livestream"
)
