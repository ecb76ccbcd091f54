/*
 * Holds a DM room's channel and the other user's profile, plus a subscription, chat bot setting
 * and misaToChannel that default to null.
 */
package to.valreza.android.ui.model.chat.chatRoom

import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.Profile
import to.valreza.android.model.Subscription
import to.valreza.android.ui.model.channel.Channel

data class DmChatRoomData(
    val channel: Channel,
    val otherUserProfile: Profile,
    val subscription: Subscription? = null,
    val chatBotSetting: ChatBotSetting? = null,
    val misaToChannel: Channel? = null,
)
