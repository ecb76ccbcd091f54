/*
 * Mixpanel event for following a recommended celeb, sending the celeb's uid and its celeb type's
 * id.
 */
package app.event2

import to.valreza.android.inAppEvent.MixpanelEvent

class FollowRecommendationFollowEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    eventName = "Click Follow Recommendation Follow",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    ),
)
