package to.valreza.android.inAppEvent

/**
 * Records entry into notifications as an event with no properties, carrying only its name.
 */
class EnterNotificationEvent : MixpanelEvent("Enter Notification")
