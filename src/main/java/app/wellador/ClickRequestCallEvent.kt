/*
 * Mixpanel event for a call request click. It carries the same call properties as the accept and
 * end events, except call_id.
 */
package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickRequestCallEvent(
    callType: String,
    otherId: String,
    otherUserType: String,
    isUseBeautyFilter: String,
    beautyFilter: List<String>
) : MixpanelEvent(
    eventName = "Click Request Call",
    eventProperties = mapOf(
        "call_type" to callType,
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter
    )
)
