/*
 * Defines the "Click Home Subscribe Follow Recommendation Profile" event, whose only parameter is
 * the celeb's uid.
 */
package to.valreza.android.inAppEvent

class ClickHomeSubscribeFollowRecommendationProfileEvent(
    celebUid: String
) : MixpanelEvent(
    eventName = "Click Home Subscribe Follow Recommendation Profile",
    eventProperties = mapOf("celeb_id" to celebUid)
)
