/*
 * Records a tap on a link in a chat message that opens a DM room from a subscription renewal
 * reminder; toEvent builds the Mixpanel event with that room's cid and the tapped message id.
 */
package events

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Cid

class MessageClickEvent(
    private val cid: Cid.DmCid,
    private val messageId: String,
) : AnalyticsData() {
    fun toEvent() = MixpanelEvent(
        eventName = "Click DM Message Link",
        eventProperties = mapOf(
            "cid" to cid.id,
            "chat_id" to messageId,
            "subscription_renew_reminder" to true,
        ),
    )
}
