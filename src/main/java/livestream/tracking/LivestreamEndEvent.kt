/*
 * Defines the livestream end event. All five arguments are Strings passed unchanged into the
 * property map, so callers must format values such as isUseBeautyFilter as text first.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class LivestreamEndEvent(
    livestreamType: String,
    livestreamId: String,
    celebId: String,
    isUseBeautyFilter: String,
    beautyFilter: String
) : MixpanelEvent(
    "Click Livestream End",
    mapOf(
        "celeb_id" to celebId,
        "livestream_id" to livestreamId,
        "livestream_type" to livestreamType,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter
    )
)
