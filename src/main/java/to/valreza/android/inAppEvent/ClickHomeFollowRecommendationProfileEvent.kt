/*
 * Defines the "Click Home Follow Recommendation Profile" event, which sends the celeb's uid as
 * celeb_id.
 */
package to.valreza.android.inAppEvent

class ClickHomeFollowRecommendationProfileEvent(
    celebUid: String
) : MixpanelEvent(
    eventName = "Click Home Follow Recommendation Profile",
    eventProperties = mapOf("celeb_id" to celebUid)
)
