/*
 * Mixpanel event named Click Push Alarm Recommendation, carrying only the creator uid under
 * celeb_id.
 */
package app.analytics.event

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPushAlarmRecommendationEvent(
    celebUid: String,
) : MixpanelEvent(
    eventName = "Click Push Alarm Recommendation",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
    )
)
