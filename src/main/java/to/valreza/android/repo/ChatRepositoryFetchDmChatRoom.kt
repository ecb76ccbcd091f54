/*
 * Fetches a DM room as the chat screen shows it: the channel, the other user's profile, the chat
 * bot setting, the AI twin channel and whether the other user is flagged for bad manners; the
 * other user's chat notice, when switched on, is kept as the room's extra info, whose notice the
 * room's banner shows, as it shows a shipped reward whose receipt waits for confirmation. As for
 * the room data repository, a creator reads the subscription from the response and anyone else
 * asks the subscription repository.
 */
package to.valreza.android.repo

import app.profile.mapper.ProfileMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.model.ChannelExtraInfo
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.ChatRoomData
import to.valreza.android.model.Cid
import to.valreza.android.model.Subscription
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.LocaleUtil

suspend fun ChatRepository.fetchDmChatRoom(cid: Cid.DmCid): ChatRoomData = withContext(Dispatchers.IO) {
    val otherUid = CidUtils.getInstance().getOtherUid(cid)
    val response = api.fetchDmChatRoom(otherUid = otherUid, locale = LocaleUtil.defaultLocaleInfo.code, isMisaTo = cid.isMisaTo())
    val subscription = when (valrezaRepository.staticHolder.flag) {
        true -> response.subscriptionToMe?.let { Subscription.fromResponse(it) }
        false -> SubscriptionRepository.getInstance().getSubscription(otherUid).subscription
        null -> null
    }
    valrezaRepository.db.channelDao().insertChannelExtraInfo(
        ChannelExtraInfo(cid = cid.id, notice = response.chatNotice?.takeIf { it.enabled }?.text)
    )
    ChatRoomData(
        channel = Channel.from(response.channelResponse),
        subscription = subscription,
        chatBotSetting = response.channelResponse.chatBotSetting?.let { ChatBotSetting.from(it) },
        otherUserProfile = ProfileMapper().toProfile(response.otherUser),
        isBadMannerUser = response.isBadMannerUser,
        misaToChannel = response.misaToChannel?.let { Channel.from(it) },
        certified = response.certified,
        hasPendingPurchaseConfirm = response.channelResponse.hasPendingPurchaseConfirm,
    )
}
