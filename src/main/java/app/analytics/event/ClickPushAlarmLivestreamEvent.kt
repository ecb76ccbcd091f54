/*
 * Mixpanel event named Click Push Alarm Livestream, whose properties carry livestream_id and the
 * creator uid under celeb_id.
 */
package app.analytics.event

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickPushAlarmLivestreamEvent(
    liveStreamId: String,
    celebUid: String,
) : MixpanelEvent(
    eventName = "Click Push Alarm Livestream",
    eventProperties = mapOf(
        "livestream_id" to liveStreamId,
        "celeb_id" to celebUid,
    )
)
