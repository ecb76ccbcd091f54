/*
 * Holds a media send to a notice (group) channel and converts it into its Mixpanel event: the
 * channel's target audience and what was sent (type, count, price, bundle, mention).
 */
package analytics.click

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.Cid
import to.valreza.android.model.SendMediaActivityResultMediaInfo

data class ClickGroupMessageMediaSendAnalyticsData(
    val targetCid: Cid.NoticeCid,
    val mediaInfo: SendMediaActivityResultMediaInfo,
) : AnalyticsData() {

    fun toEvent(): MixpanelEvent = MixpanelEvent(
        "Click Group Message Media Send",
        mapOf(
            "group_target" to targetCid.target.code,
            "media_type" to mediaInfo.mediaType.id,
            "media_count" to mediaInfo.mediaCount,
            "media_price" to mediaInfo.mediaPrice,
            "is_media_bundle" to mediaInfo.isMediaBundle,
            "is_use_mention" to mediaInfo.isUseMention,
        )
    )
}
