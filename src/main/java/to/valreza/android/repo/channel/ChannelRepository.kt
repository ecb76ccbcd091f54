/*
 * Declares the storage contract for chat channels, together with pure helpers that merge freshly
 * fetched channel entities with locally stored ones. Channels are keyed by the pair of channel id
 * and myUid, so the same cid can appear once per myUid. The merge helpers make sure fetched data
 * does not overwrite locally held pin state. The extraction helper splits entities into the
 * parallel id lists that getExistingChannels takes.
 */
package to.valreza.android.repo.channel

import androidx.paging.PagingSource
import org.threeten.bp.Instant
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.ui.model.channel.Channel

interface ChannelRepository {

    fun pageAll(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity>

    fun pageUnreplied(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity>

    fun pageUnread(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity>

    suspend fun pinnedChannelsCount(myUid: String): Int

    suspend fun getExistingChannels(
        cids: List<String>,
        myUids: List<String>,
    ): List<Channel>

    suspend fun getChannel(myUid: String, cid: String): Channel?

    suspend fun insertChannel(channel: ChannelEntity)

    suspend fun updateChannel(
        cid: String,
        myUid: String,
        isMuted: Boolean? = null,
        isPinned: Boolean? = null,
        pinnedTime: Instant? = null,
    )

    fun pageAiTwins(hasUnreadItem: Boolean, isNotReplied: Boolean): PagingSource<Int, ChannelEntity>

    suspend fun insertChannels(channels: List<ChannelEntity>)

    suspend fun updateChannel(channel: ChannelEntity)

    suspend fun getChannel(otherUid: String, isMisaTo: Boolean): Channel?

    companion object merger {
        // Returns one entity per input, in the order of newChannels. A new channel without a local
        // match keeps its own pin fields, while a matched one takes isPinned and pinnedTime from
        // the local copy. If localChannels holds the same pair twice, associateBy keeps the last
        // one.
        fun mergeChannelEntitiesWithStates(
            newChannels: List<ChannelEntity>,
            localChannels: List<ChannelEntity>
        ): List<ChannelEntity> {
            // Local channels are matched by their (cid, myUid) pair.
            val localChannelMap = localChannels.associateBy { it.cid to it.myUid }
            return newChannels.map { newChannel ->
                val existing = localChannelMap[newChannel.cid to newChannel.myUid]
                if (existing != null) {
                    mergeLocalState(newChannel, existing)
                } else {
                    newChannel
                }
            }
        }

        // Carries the pinned state of the locally stored channel over to the given one.
        fun mergeLocalState(channel: ChannelEntity, localChannel: ChannelEntity?): ChannelEntity =
            channel.copy(
                isPinned = localChannel?.isPinned ?: false,
                pinnedTime = localChannel?.pinnedTime
            )

        // Builds two parallel lists in which index i of each belongs to the same channel. For
        // example, [(c1,u1),(c2,u2)] gives ([c1,c2],[u1,u2]). Duplicates are kept.
        fun extractChannelIdsForFetching(channels: List<ChannelEntity>): Pair<List<String>, List<String>> {
            val channelIdsToFetch = channels.map { it.cid }
            val myUids = channels.map { it.myUid }
            return Pair(channelIdsToFetch, myUids)
        }
    }
}
