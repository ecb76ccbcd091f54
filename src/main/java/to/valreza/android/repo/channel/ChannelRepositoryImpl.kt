/*
 * Serves channel data for the chat lists. Four paged queries and several suspend lookups and
 * writes go to a DAO reached through the shared repository singleton's database, and one lookup
 * fetches a room from the remote API. Every suspend method first switches to the injected IO
 * dispatcher. Inserts pass through ChannelRepository.merger, so incoming entities are reconciled
 * with rows already stored for the same cid and user id.
 */
package to.valreza.android.repo.channel

import androidx.paging.PagingSource
import app.db.channel.ChannelDao2
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.ValrezaApi
import to.valreza.android.db.ValrezaDb
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.channel.Channel

class ChannelRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : ChannelRepository {

    override fun pageUnread(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity> =
        channelDao.getPrimaryDmChannels(hasUnreadItem = hasUnreadItem, isNotReplied = isNotReplied)

    override fun pageUnreplied(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity> =
        channelDao.getDmChannels(hasUnreadItem = hasUnreadItem, isNotReplied = isNotReplied)

    override fun pageAiTwins(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity> =
        channelDao.getBookmarkedDmChannels(hasUnreadItem = hasUnreadItem, isNotReplied = isNotReplied)

    override fun pageAll(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity> =
        channelDao.getSubscribedDmChannels(hasUnreadItem = hasUnreadItem, isNotReplied = isNotReplied)

    override suspend fun pinnedChannelsCount(myUid: String) = withContext(ioDispatcher) {
        channelDao.countPinnedChannels(myUid = myUid)
    }

    /**
     * Rows are matched against both the cid list and the user id list. Only the rows the DAO
     * returns are mapped to UI Channel models.
     */
    override suspend fun getExistingChannels(cids: List<String>, myUids: List<String>) = withContext(ioDispatcher) {
        channelDao.getChannelsByCids(cids = cids, myUids = myUids).map { Channel.from(it) }
    }

    override suspend fun getChannel(myUid: String, cid: String) = withContext(ioDispatcher) {
        // A missing row yields null through the safe-call let rather than an exception.
        channelDao.getChannel(myUid, cid)?.let { Channel.from(it) }
    }

    override suspend fun updateChannel(channel: ChannelEntity): Unit = withContext(ioDispatcher) {
        // Written through insertChannel, so the stored pin state, which responses never carry, stays.
        insertChannel(channel)
    }

    override suspend fun updateChannel(
        cid: String,
        myUid: String,
        isMuted: Boolean?,
        isPinned: Boolean?,
        pinnedTime: Instant?
    ): Unit = withContext(ioDispatcher) {
        channelDao.updateChannel(cid, myUid, isMuted, isPinned, pinnedTime)
    }

    override suspend fun insertChannels(channels: List<ChannelEntity>): Unit = withContext(ioDispatcher) {
        // Splitting out cids and user ids lets one query fetch the stored rows for the whole
        // batch. mergeChannelEntitiesWithStates then carries their pin state over before the insert.
        val (cids, uids) = ChannelRepository.merger.extractChannelIdsForFetching(channels)
        val localChannels = channelDao.getChannelsByCids(cids, uids)
        channelDao.insertChannels(ChannelRepository.merger.mergeChannelEntitiesWithStates(channels, localChannels))
    }

    override suspend fun insertChannel(channel: ChannelEntity): Unit = withContext(ioDispatcher) {
        // The stored row may be null when none exists. It is passed as localChannel, so mergeLocalState
        // combines it with the incoming entity, and the merged result is what gets written.
        val localChannel = channelDao.getChannel(channel.myUid, channel.cid)
        val merged = ChannelRepository.merger.mergeLocalState(channel = channel, localChannel = localChannel)
        channelDao.insertChannel(merged)
    }

    /**
     * This overload reads from the network rather than the database, and the fetched channel is
     * not stored here.
     */
    override suspend fun getChannel(otherUid: String, isMisaTo: Boolean): Channel = withContext(ioDispatcher) {
        Channel.from(api.fetchDmChatRoom(otherUid = otherUid, isMisaTo = isMisaTo)
            .channelResponse)
    }

    /**
     * These are getters, so the database and DAO are looked up from the singleton on every access
     * instead of being captured at construction.
     */
    private val database: ValrezaDb get() = ValrezaRepository.getInstance().db

    private val channelDao: ChannelDao2 get() = database.channelDao2()

    /**
     * Unlike the DAO, the API instance is taken once, when the repository is created.
     */
    private val api: ValrezaApi = ValrezaApi.getInstance()
}
