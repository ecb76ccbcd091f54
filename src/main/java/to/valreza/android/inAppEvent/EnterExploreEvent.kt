/*
 * Defines the argument-free "Enter Explore" event, which passes only its name to MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class EnterExploreEvent : MixpanelEvent(
    eventName = "Enter Explore"
)
