package to.valreza.android.inAppEvent

/**
 * Records entry into follow recommendations as an event with no properties, carrying only its
 * name.
 */
class EnterFollowRecommendationEvent : MixpanelEvent("Enter Follow Recommendation")
