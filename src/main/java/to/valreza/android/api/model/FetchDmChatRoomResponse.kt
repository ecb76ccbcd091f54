/*
 * Describes the JSON body returned when a DM chat room is fetched, which Moshi parses into the
 * other user's profile, the channel and optional room settings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.DmConditionTarget

/**
 * The generated adapter fails when otherUser, channel, isCelebNotice or isCelebInChannel is
 * missing. It fills other absent keys from their defaults, so isChatBot becomes false and the rest
 * become null, and it reads keys such as subscriptionForMe into properties with different names.
 */
@JsonClass(generateAdapter = true)
data class FetchDmChatRoomResponse(
    val otherUser: ProfileResponse,
    val accountBlocked: Boolean? = null,
    @Json(name = "channel")
    val channelResponse: ChannelResponse,
    val isCelebNotice: Boolean,
    val isCelebInChannel: Boolean,
    val sendPermission: Boolean? = null,
    val dmCondition: DmConditionResponse? = null,
    val dmTarget: DmConditionTarget? = null,
    val freeMsgRemaining: Int? = null,
    val chatNotice: UserChatNotice? = null,
    val certified: Boolean? = null,
    val bgImageUrl: String? = null,
    @Json(name = "subscriptionForMe")
    val subscriptionToMe: SubscriptionResponse? = null,
    val otherUserSetting: OtherUserSetting? = null,
    @Json(name = "isOtherUserFollowingMe") val isOpponentFollowing: Boolean? = null, // 상대가 나를 팔로우했는지
    @Json(name = "isFollowing") val isFollowingOpponent: Boolean? = null, // 내가 팔로우했는지
    val isChatBot: Boolean? = false,
    val isBadMannerUser: Boolean? = null,
    val misaToChannel: ChannelResponse? = null
)
