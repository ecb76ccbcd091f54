/*
 * Defines the argument-free "Click Group Message" event, which passes only its name to
 * MixpanelEvent.
 */
package to.valreza.android.inAppEvent

class ClickGroupMessageEvent : MixpanelEvent(
    eventName = "Click Group Message",
)
