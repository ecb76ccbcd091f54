/*
 * Mixpanel event recording beauty filter activation, with the user type as its only property.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ActivateBeautyFilterEvent(userType: String) : MixpanelEvent(
    eventName = "Activate Video Call Beauty Filter",
    eventProperties = mapOf(
        "user_type" to userType
    )
)
