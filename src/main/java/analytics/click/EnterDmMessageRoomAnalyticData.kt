/*
 * Turns the current user, the DM channel and the other user's profile into an
 * EnterDmMessageRoomEvent by deriving both user types, the celeb type and the AI-chat flag from
 * them.
 */
package analytics.click

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent.CelebType
import to.valreza.android.inAppEvent.MixpanelEvent.UserType
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.channel.Channel

data class EnterDmMessageRoomAnalyticData(
    val me: AuthUser,
    val channel: Channel,
    val otherProfile: Profile
) : AnalyticsData() {

    fun buildEnterRoomEvent(): EnterDmMessageRoomEvent {
        val currentUserType = if (me.isCeleb) UserType.CELEB else UserType.FAN
        // Order matters here: an official channel is reported as OFFICIAL even when the other
        // profile is a celeb.
        val otherUserType = when {
            channel.isOfficial -> UserType.OFFICIAL
            otherProfile.isCeleb -> UserType.CELEB
            else -> UserType.FAN
        }
        // celebType is always non-null here, so events built on this path never send an empty
        // celeb_type.
        val celebType = (if (otherProfile.isSexualCeleb) CelebType.ADULT else CelebType.NOT_ADULT)
        // isChatBot is compared to true, so a null value counts as false unless the channel is an
        // AI twin.
        val isAiChat = channel.isMisaTo || channel.isChatBot == true
        return EnterDmMessageRoomEvent(otherUserType, otherProfile.uid, celebType, me.utmMedium, currentUserType, isAiChat)
    }

}
