/*
 * Mixpanel event recording beauty filter deactivation, with the user type as its only property.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class DeactivateBeautyFilterEvent(userType: String) : MixpanelEvent(
    name = "Deactivate Video Call Beauty Filter",
    properties = mapOf(
        "user_type" to userType
    )
)
