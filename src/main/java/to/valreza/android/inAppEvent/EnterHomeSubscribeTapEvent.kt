package to.valreza.android.inAppEvent

/**
 * Records entry into the home subscribe tap as an event with no properties, carrying only its
 * name.
 */
class EnterHomeSubscribeTapEvent : MixpanelEvent("Enter Home Subscribe Tap")
