package to.valreza.android.inAppEvent

class NotificationNavigationEvent : MixpanelEvent(
    name = "Click Navigation Notification"
)
