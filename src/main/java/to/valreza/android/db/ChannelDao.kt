/*
 * Room DAO for cached channels, their extra info and the key values that track paging and refresh
 * state. Every channel write goes through upsertChannelsMaintainingConfigWithKeyValues. In one
 * transaction it reads the stored rows for the incoming cids and myUids, lets ChannelRepository
 * merge old and new, then writes the result with the key values. The refresh and next-page helpers
 * drop hidden channels before that call, while insertRecentChannels deletes them instead. Reads
 * come back as LiveData, Flow or a paging DataSource.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant
import to.valreza.android.api.model.NextChannelPage
import to.valreza.android.db.model.ChannelEntity
import to.valreza.android.model.ChannelExtraInfo
import to.valreza.android.model.KeyValue
import to.valreza.android.repo.channel.ChannelRepository
import to.valreza.android.utils.JsonUtils

@Dao
abstract class ChannelDao {
    // Merges the incoming channels with the stored ones before writing them together with the key values
    @Transaction
    open suspend fun upsertChannelsMaintainingConfigWithKeyValues(
        channels: List<ChannelEntity>,
        keyValues: List<KeyValue>
    ) {
        // The lookup and the merge must run in the same transaction as the insert, so a concurrent
        // write cannot land between reading and replacing.
        val (cids, myUids) = ChannelRepository.extractChannelIdsForFetching(channels)
        val persistentChannels = getChannelsByCidsAndMyUids(cids, myUids)
        val channelsToInsert = ChannelRepository.mergeChannelEntitiesWithStates(channels, persistentChannels)
        // REPLACE means each merged channel overwrites any conflicting stored row, and each key
        // value overwrites any earlier entry with the same key.
        insertChannels(channelsToInsert, keyValues)
    }

    /**
     * Hidden channels are filtered out, so their stored copies stay unchanged. Both the refresh
     * instant and the next page are stored as Moshi JSON.
     */
    suspend fun upsertRefreshedChannels(channels: List<ChannelEntity>, next: NextChannelPage, now: Instant) =
            upsertChannelsMaintainingConfigWithKeyValues(
                channels = channels.filter { !it.isHidden },
                keyValues = listOf(
                    KeyValue("Channel.lastRefreshedOn", JsonUtils.moshi.adapter(Instant::class.java).toJson(now)),
                    KeyValue("Channel.nextChannelPage", JsonUtils.moshi.adapter(NextChannelPage::class.java).toJson(next))))

    /**
     * Same as upsertRefreshedChannels, but Channel.lastRefreshedOn is left untouched.
     */
    suspend fun upsertChannelsWithNextPage(channels: List<ChannelEntity>, next: NextChannelPage) =
            upsertChannelsMaintainingConfigWithKeyValues(
                    channels = channels.filter { !it.isHidden },
                    keyValues = listOf(KeyValue("Channel.nextChannelPage", JsonUtils.moshi.adapter(NextChannelPage::class.java).toJson(next))))

    suspend fun insertRecentChannels(channels: List<ChannelEntity>, lastRefreshedAt: Instant) {
        val keyValues = listOf(KeyValue("Channel.lastRefreshedOn", JsonUtils.moshi.adapter(Instant::class.java).toJson(lastRefreshedAt)))
        // A channel goes to the delete list only when it is hidden and its type is not "notice". A
        // hidden dm is deleted, but a hidden notice is still upserted.
        val (hiddenChannels, notDeletable) = channels.partition { it.isHidden && it.type != "notice" }
        upsertChannelsMaintainingConfigWithKeyValues(notDeletable, keyValues)
        // Deletion runs after the upsert, outside its transaction.
        deleteChannels(hiddenChannels)
    }

    /**
     * Rows whose otherUid is in the list get 0, and all others get 1. A null otherUid or an empty
     * list therefore yields 1.
     */
    @Query("UPDATE channels SET isScreened = CASE WHEN otherUid IN (:screeningUidList) THEN 0 ELSE 1 END")
    abstract suspend fun updateScreenedChannels(screeningUidList: List<String>)

    /**
     * Clears the flag on every row, including rows where it is null.
     */
    @Query("UPDATE channels SET isScreened = 0 WHERE isScreened is null OR isScreened != 0")
    abstract suspend fun resetScreening()

    @Delete
    abstract suspend fun deleteChannels(channels: List<ChannelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChannelExtraInfo(channelExtraInfo: ChannelExtraInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChannels(
        channels: List<ChannelEntity>,
        keyValues: List<KeyValue>
    )

    /**
     * Each column is matched on its own, so a stored row qualifies when its cid is in cids and its
     * myUid is in myUids, even if that pair never appeared together in the input.
     */
    @Query(
        "SELECT * FROM channels "
                + "WHERE cid IN (:cids) AND myUid IN (:myUids)"
    )
    abstract suspend fun getChannelsByCidsAndMyUids(
        cids: List<String>,
        myUids: List<String>
    ): List<ChannelEntity>

    @Query(
        "SELECT * FROM channels " +
                "WHERE myUid = :myUid " +
                "AND cid = :cid"
    )
    abstract suspend fun getChannel(
        myUid: String,
        cid: String
    ): ChannelEntity?

    @Query("SELECT cid FROM channels WHERE isHidden = 0 AND cid like 'dm:%' AND isScreened = 0")
    abstract fun observeDirectChannelCids(): LiveData<List<String>>

    @Query("SELECT * FROM channels WHERE myUid = :myUid AND cid = :cid")
    abstract fun observeChannel(myUid: String, cid: String): LiveData<ChannelEntity?>

    @Query("SELECT * FROM channel_extra_info WHERE cid = :cid")
    abstract fun observeChannelExtraInfo(cid: String): Flow<ChannelExtraInfo?>

    /**
     * Rows with a null isScreened are left out, because null = 0 is not true in SQL.
     */
    @Query("SELECT cid FROM channels WHERE hasUnreadItem = 1 AND isScreened = 0")
    abstract fun pageUnreadCids(): DataSource.Factory<Int, String>

    /**
     * Whether any of the rooms pageUnreadCids pages exists, re-read on every channels change.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM channels WHERE hasUnreadItem = 1 AND isScreened = 0)")
    abstract fun observeHasUnreadItem(): LiveData<Boolean>

    /**
     * Touches only the row keyed by myUid and cid, and does nothing when that channel isn't
     * stored.
     */
    @Query("UPDATE channels SET isMuted = :isMuted WHERE myUid = :myUid AND cid = :cid")
    abstract suspend fun updateMuted(myUid: String, cid: String, isMuted: Boolean)

    @Query("UPDATE channels SET isHidden = :isHidden WHERE myUid = :myUid AND cid = :cid")
    abstract suspend fun updateHidden(myUid: String, cid: String, isHidden: Boolean)
}
