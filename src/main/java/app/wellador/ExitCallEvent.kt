/*
 * Mixpanel event for leaving a call. It uses the same six keys as the accept and end events, so
 * all three share call_id.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ExitCallEvent(
    callType: String,
    otherId: String,
    otherUserType: String,
    isUseBeautyFilter: String,
    beautyFilter: List<String>,
    callId: String
) : MixpanelEvent(
    eventName = "Exit Call",
    eventProperties = mapOf(
        "call_type" to callType,
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter,
        "call_id" to callId
    )
)
