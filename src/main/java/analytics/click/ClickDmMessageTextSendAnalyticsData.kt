/*
 * Holds a text send in a DM room and converts it into its Mixpanel event, with the same user and
 * room values as the media send and whether the room was opened from a subscription-renewal
 * reminder.
 */
package analytics.click

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.inAppEvent.MixpanelEvent.UserType
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.channel.Channel

data class ClickDmMessageTextSendAnalyticsData(
    val me: AuthUser,
    val otherProfile: Profile,
    val channel: Channel,
    val subscriptionRenewReminder: Boolean,
) : AnalyticsData() {

    fun toEvent(): MixpanelEvent = MixpanelEvent(
        "Click DM Message Text Send",
        mapOf(
            "user_type" to (if (me.isCeleb) UserType.CELEB else UserType.FAN).id,
            "other_id" to otherProfile.uid,
            "other_user_type" to when {
                channel.isOfficial -> UserType.OFFICIAL
                otherProfile.isCeleb -> UserType.CELEB
                else -> UserType.FAN
            }.id,
            "is_ai_chat" to (channel.isMisaTo || channel.isChatBot == true),
            "from_subscription_renew_notification" to subscriptionRenewReminder,
        )
    )
}
