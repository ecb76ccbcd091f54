/*
 * Builds the data for a direct-message chat room by fetching the room from ValrezaApi on the IO
 * dispatcher and mapping the response into a DmChatRoomData. Two overloads do the same work: one
 * takes the other user's uid and an AI-twin flag, and the other derives both from a DM cid. The
 * current user's creator flag chooses where the subscription comes from. The API, ValrezaRepository
 * and SubscriptionRepository singletons are resolved lazily, on first use.
 */
package to.valreza.android.repo.chat

import androidx.compose.runtime.internal.StabilityInferred
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.profile.mapper.ProfileMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.model.ChatBotSetting
import to.valreza.android.model.Cid
import to.valreza.android.model.Subscription
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.ui.model.chat.chatRoom.DmChatRoomData
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.LocaleUtil

@StabilityInferred(parameters = 0)
class ChatRoomDataRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val profileMapper: ProfileMapper,
) : DmChatRoomRepository {
    /**
     * These are resolved on first access, so building this class does not touch the singletons.
     */
    private val api: ValrezaApi by lazy { ValrezaApi.getInstance() }
    private val valrezaRepo: ValrezaRepository by lazy { ValrezaRepository.getInstance() }
    private val subscriptionRepo: SubscriptionRepository by lazy { SubscriptionRepository.getInstance() }

    companion object {
        const val TAG = "ChatRoomDataRepoImpl"
    }

    /**
     * The work runs inside withContext(ioDispatcher), so callers on any dispatcher get the result
     * without blocking their thread, and the locale code is read from the default locale on every
     * call.
     */
    override suspend fun getDmChatRoom(otherUid: String, isMisaTo: Boolean): DmChatRoomData =
        withContext(ioDispatcher) {
            val localeInfo = LocaleUtil.defaultLocaleInfo
            val dmChatRoomResponse = api.fetchDmChatRoom(
                otherUid = otherUid,
                locale = localeInfo.code,
                isMisaTo = isMisaTo
            )
            // Creators read the subscription from the response, others ask the subscription repository
            val subscription = when (valrezaRepo.staticHolder.flag == true) {
                true -> dmChatRoomResponse.subscriptionToMe?.let { subscriptionToMe ->
                    Subscription.fromResponse(subscriptionToMe)
                }
                // For non-creators this is a second suspend call, made only after the room fetch
                // has returned.
                false -> subscriptionRepo.getSubscription(otherUid).subscription
                // An unknown creator flag yields no subscription rather than falling back to
                // either source.
                null -> {
                    null
                }
            }

            // The nullable chatBotSetting and misaToChannel stay null when the response lacks
            // them, while channel and otherUserProfile are always mapped.
            DmChatRoomData(
                channel = Channel.from(dmChatRoomResponse.channelResponse),
                otherUserProfile = profileMapper.toProfile(dmChatRoomResponse.otherUser),
                subscription = subscription,
                chatBotSetting = dmChatRoomResponse.channelResponse.chatBotSetting?.let {
                    ChatBotSetting.from(it)
                },
                misaToChannel = dmChatRoomResponse.misaToChannel?.let { misaToChannel ->
                    Channel.from(misaToChannel)
                },
            )
        }

    /**
     * This works like the uid overload, except that the other uid comes from CidUtils and the
     * AI-twin flag comes from the cid itself.
     */
    override suspend fun getDmChatRoomByCid(cid: Cid.DmCid): DmChatRoomData =
        withContext(ioDispatcher) {
            val otherUid = CidUtils.getInstance().getOtherUid(cid)
            val localeInfo = LocaleUtil.defaultLocaleInfo
            val dmChatRoomResponse = api.fetchDmChatRoom(
                otherUid = otherUid,
                locale = localeInfo.code,
                isMisaTo = cid.isMisaTo(),
            )
            // This uses the same creator/non-creator split as the uid overload, and a null creator
            // flag again gives no subscription.
            val subscription = when (valrezaRepo.staticHolder.flag == true) {
                true -> dmChatRoomResponse.subscriptionToMe?.let { subscriptionToMe ->
                    Subscription.fromResponse(subscriptionToMe)
                }
                false -> subscriptionRepo.getSubscription(otherUid).subscription
                null -> null
            }

            DmChatRoomData(
                channel = Channel.from(dmChatRoomResponse.channelResponse),
                otherUserProfile = profileMapper.toProfile(dmChatRoomResponse.otherUser),
                subscription = subscription,
                chatBotSetting = dmChatRoomResponse.channelResponse.chatBotSetting?.let {
                    ChatBotSetting.from(it)
                },
                misaToChannel = dmChatRoomResponse.misaToChannel?.let { misaToChannel ->
                    Channel.from(misaToChannel)
                },
            )
        }
}
