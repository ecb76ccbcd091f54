/*
 * Defines the "Click Follow Recommendation Profile" event, which sends only the celeb's uid as
 * celeb_id.
 */
package to.valreza.android.inAppEvent

class ClickFollowRecommendationProfileEvent(
    celebUid: String
) : MixpanelEvent(
    eventName = "Click Follow Recommendation Profile",
    eventProperties = mapOf("celeb_id" to celebUid)
)
