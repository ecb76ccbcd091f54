/*
 * Defines the beauty-filter deactivation event, passing userType as the user_type property.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class DeactivateBeautyFilterEvent(
    userType: String
) : MixpanelEvent(
    "Deactivate Livestream Beauty Filter",
    mapOf(
        "user_type" to userType
    )
)
