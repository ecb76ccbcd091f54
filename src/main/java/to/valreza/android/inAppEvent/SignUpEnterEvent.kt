/*
 * Carries only the sign-up entry event name and passes no properties.
 */
package to.valreza.android.inAppEvent

class SignUpEnterEvent : MixpanelEvent(
    eventName = "Enter Sign Up"
)
