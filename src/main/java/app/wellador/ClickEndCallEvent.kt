package app.wellador

import to.valreza.android.inAppEvent.MixpanelEvent

/**
 * Mixpanel event for pressing end call. It uses the same six property keys as the accept and exit
 * events, including call_id.
 */
class ClickEndCallEvent(
    callType: String,
    otherId: String,
    otherUserType: String,
    isUseBeautyFilter: String,
    beautyFilter: List<String>,
    callId: String
) : MixpanelEvent(
    eventName = "Click End Call",
    eventProperties = mapOf(
        "call_type" to callType,
        "other_id" to otherId,
        "other_user_type" to otherUserType,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter,
        "call_id" to callId
    )
)
