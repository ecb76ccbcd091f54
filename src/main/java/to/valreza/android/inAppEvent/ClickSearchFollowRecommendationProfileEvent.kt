/*
 * Defines the "Click Search Follow Recommendation Profile" event, whose single celeb_id parameter
 * carries the given uid.
 */
package to.valreza.android.inAppEvent

class ClickSearchFollowRecommendationProfileEvent(
    celebUid: String
) : MixpanelEvent(
    eventName = "Click Search Follow Recommendation Profile",
    eventProperties = mapOf("celeb_id" to celebUid)
)
