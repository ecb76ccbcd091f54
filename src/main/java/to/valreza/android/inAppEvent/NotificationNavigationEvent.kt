package to.valreza.android.inAppEvent

class NotificationNavigationEvent : MixpanelEvent(
    eventName = "Click Navigation Notification"
)
