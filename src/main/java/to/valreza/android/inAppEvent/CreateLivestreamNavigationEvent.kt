/*
 * Carries only the livestream creation navigation click name, without properties.
 */
package to.valreza.android.inAppEvent

class CreateLivestreamNavigationEvent : MixpanelEvent(
    eventName = "Click Navigation Create Livestream"
)
