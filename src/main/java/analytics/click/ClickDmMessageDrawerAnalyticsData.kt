/*
 * Derives the drawer-click event from the current user, the channel and the other profile.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.channel.Channel

data class ClickDmMessageDrawerAnalyticsData(
    val me: AuthUser,
    val channel: Channel,
    val otherProfile: Profile,
) {
    /**
     * Only a chatbot flag equal to true, or an AI twin, counts as AI chat. An official channel
     * outranks a celeb profile, so that pair reports OFFICIAL.
     */
    fun toEvent(): ClickDmMessageDrawerEvent = ClickDmMessageDrawerEvent(
        isChatBot = channel.isChatBot == true || channel.isMisaTo,
        otherUserType = when {
            channel.isOfficial -> MixpanelEvent.UserType.OFFICIAL
            otherProfile.isCeleb -> MixpanelEvent.UserType.CELEB
            else -> MixpanelEvent.UserType.FAN
        },
        otherUid = otherProfile.uid,
        userType = if (me.isCeleb) MixpanelEvent.UserType.CELEB else MixpanelEvent.UserType.FAN,
    )
}
