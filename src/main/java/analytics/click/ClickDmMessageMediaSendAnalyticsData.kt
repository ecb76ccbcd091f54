/*
 * Holds a media send in a DM room and converts it into its Mixpanel event: who sent to whom, the
 * room kind, what was sent (type, count, price, bundle, mention) and whether the send came from a
 * subscription-renewal notification.
 */
package analytics.click

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.inAppEvent.MixpanelEvent.UserType
import to.valreza.android.model.Profile
import to.valreza.android.model.SendMediaActivityResultMediaInfo
import to.valreza.android.ui.model.channel.Channel

data class ClickDmMessageMediaSendAnalyticsData(
    val meProfile: Profile,
    val userProfile: Profile,
    val chatChannel: Channel,
    val mediaInfo: SendMediaActivityResultMediaInfo,
    val fromSubscriptionRenewNotification: Boolean,
) : AnalyticsData() {

    fun toEvent(): MixpanelEvent = MixpanelEvent(
        "Click DM Message Media Send",
        mapOf(
            "user_type" to (if (meProfile.isCeleb) UserType.CELEB else UserType.FAN).id,
            "other_id" to userProfile.uid,
            "other_user_type" to when {
                chatChannel.isOfficial -> UserType.OFFICIAL
                userProfile.isCeleb -> UserType.CELEB
                else -> UserType.FAN
            }.id,
            "is_ai_chat" to (chatChannel.isMisaTo || chatChannel.isChatBot == true),
            "media_type" to mediaInfo.mediaType.id,
            "media_count" to mediaInfo.mediaCount,
            "media_price" to mediaInfo.mediaPrice,
            "is_media_bundle" to mediaInfo.isMediaBundle,
            "is_use_mention" to mediaInfo.isUseMention,
            "from_subscription_renew_notification" to fromSubscriptionRenewNotification,
        )
    )
}
