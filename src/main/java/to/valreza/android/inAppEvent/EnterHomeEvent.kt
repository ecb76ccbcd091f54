package to.valreza.android.inAppEvent

/**
 * Records entry into home as an event with no properties, carrying only its name.
 */
class EnterHomeEvent : MixpanelEvent("Enter Home")
