/*
 * Defines the argument-free "Enter Create Livestream" event, which passes only its name to
 * MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class EnterCreateLivestreamEvent : MixpanelEvent(
    eventName = "Enter Create Livestream",
)
