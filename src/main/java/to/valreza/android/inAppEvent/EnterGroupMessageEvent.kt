package to.valreza.android.inAppEvent

/**
 * Records entry into group messages as an event with no properties, carrying only its name.
 */
class EnterGroupMessageEvent : MixpanelEvent("Enter Group Message")
