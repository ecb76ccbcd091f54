/*
 * Derives the drawer profile-click event from the current user, the channel and the other profile,
 * with the same four values as the drawer-open event.
 */
package analytics.click

import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.channel.Channel

data class ClickDmMessageDrawerProfileAnalyticsData(
    val me: AuthUser,
    val channel: Channel,
    val otherProfile: Profile,
) {
    fun toClickEvent(): ClickDmMessageDrawerProfileEvent = ClickDmMessageDrawerProfileEvent(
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
