/*
 * Defines the beauty-filter activation event, passing userType as the user_type property.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class ActivateBeautyFilterEvent(userType: String) : MixpanelEvent(
    "Activate Livestream Beauty Filter",
    mapOf(
        "user_type" to userType
    )
)
