/*
 * Defines the livestream start event with the same five string property keys as
 * LivestreamEndEvent. Values pass through unchanged, so callers must supply booleans already
 * formatted as strings.
 */
package livestream.tracking

import to.valreza.android.inAppEvent.MixpanelEvent

class LivestreamStartEvent(
    livestreamType: String,
    livestreamId: String,
    celebId: String,
    isUseBeautyFilter: String,
    beautyFilter: String
) : MixpanelEvent(
    "Click Livestream Start",
    mapOf(
        "livestream_type" to livestreamType,
        "livestream_id" to livestreamId,
        "celeb_id" to celebId,
        "is_use_beauty_filter" to isUseBeautyFilter,
        "beauty_filter" to beautyFilter
    )
)
