/*
 * Mixpanel event for accepting a call request. The six constructor arguments go straight into the
 * properties map under snake_case keys, and the beauty filter list is stored there as a List
 * value.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickAcceptRequestCallEvent(
    callType: String,
    otherId: String,
    otherUserType: String,
    isUseBeautyFilter: String,
    beautyFilter: List<String>,
    callId: String
) : MixpanelEvent(
    eventName = "Click Accept Request Call",
    eventProperties = mapOf(
        "call_type" to callType,
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter,
        "call_id" to callId
    )
)
