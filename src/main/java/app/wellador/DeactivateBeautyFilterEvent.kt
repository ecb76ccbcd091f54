/*
 * Mixpanel event recording beauty filter deactivation, with the user type as its only property.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class DeactivateBeautyFilterEvent(userType: String) : MixpanelEvent(
    eventName = "Deactivate Video Call Beauty Filter",
    eventProperties = mapOf(
        "user_type" to userType
    )
)
