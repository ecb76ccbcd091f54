/*
 * Defines the argument-free "Click Home Follow Recommendation View More" event, which is
 * identified only by its name.
 */
package to.valreza.android.inAppEvent

class ClickHomeFollowRecommendationViewMoreEvent : MixpanelEvent(
    eventName = "Click Home Follow Recommendation View More",
)
