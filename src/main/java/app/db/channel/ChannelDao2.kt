/*
 * Room queries for a user's direct-message channels, plus single-channel lookups, partial updates,
 * inserts and deletes. The four paged queries share one filter and one order, and differ only in
 * an added condition. The shared filter keeps rows that are not hidden, have a cid starting with
 * "dm:", are not screened, belong to a user other than ANONYMOUS_UID, and have a last item. The
 * order puts official channels first, then pinned channels by newest pinnedTime, then everything
 * by newest modifiedOn.
 */
package app.db.channel

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Insert
import androidx.room.Update
import org.threeten.bp.Instant
import to.valreza.android.db.model.ChannelEntity

@Dao
interface ChannelDao2 {
    /**
     * Passing false for a flag turns its condition off. hasUnreadItem = true keeps only unread
     * channels. isNotReplied = true keeps only channels whose last item came from someone other
     * than myUid. Unpinned rows sort with a NULL key, which SQLite ranks lowest, so DESC places
     * them after every pinned row.
     */
    @Query(
        """
            SELECT * 
            FROM channels 
            WHERE isHidden = 0 
                AND cid LIKE 'dm:%' 
                AND isScreened = 0 
                AND isPrimary = 1 
                AND myUid != '$ANONYMOUS_UID'
                AND lastItem is not null
                AND (:hasUnreadItem = 0 OR hasUnreadItem = 1)
                AND (:isNotReplied = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))
            ORDER BY 
                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, 
                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, 
                modifiedOn DESC
        """,
    )
    /**
     * Same as getDmChannels, but limited to rows with isPrimary = 1.
     */
    fun getPrimaryDmChannels(
        hasUnreadItem: Boolean,
        isNotReplied: Boolean,
    ): PagingSource<Int, ChannelEntity>

    @Query(
        """
            SELECT * 
            FROM channels 
            WHERE isHidden = 0 
                AND cid LIKE 'dm:%' 
                AND isScreened = 0 
                AND myUid != '$ANONYMOUS_UID'
                AND lastItem is not null
                AND (:hasUnreadItem = 0 OR hasUnreadItem = 1)
                AND (:isNotReplied = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))
            ORDER BY 
                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, 
                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC,
                modifiedOn DESC
        """,
    )
    fun getDmChannels(
        hasUnreadItem: Boolean,
        isNotReplied: Boolean,
    ): PagingSource<Int, ChannelEntity>

    /**
     * The filters sit in the ON clause of an inner join, so they act like a WHERE clause. Only
     * channels whose otherUid has a matching subscriber row are returned.
     */
    @Query(
        """
            SELECT * 
            FROM channels 
                JOIN subscriber ON otherUid = uid 
                AND isHidden = 0 
                AND cid LIKE 'dm:%' 
                AND isScreened = 0 
                AND myUid != '$ANONYMOUS_UID'
                AND lastItem is not null
                AND (:hasUnreadItem = 0 OR hasUnreadItem = 1)
                AND (:isNotReplied = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))
            ORDER BY 
                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, 
                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, 
                modifiedOn DESC
        """,
    )
    fun getSubscribedDmChannels(
        hasUnreadItem: Boolean,
        isNotReplied: Boolean,
    ): PagingSource<Int, ChannelEntity>

    /**
     * Adds isBookmarked = 1 to the shared DM filter.
     */
    @Query(
        """
            SELECT *
            FROM channels 
            WHERE isBookmarked = 1 
                AND isHidden = 0 
                AND cid LIKE 'dm:%' 
                AND isScreened = 0 
                AND myUid != '$ANONYMOUS_UID'
                AND lastItem is not null
                AND (:hasUnreadItem = 0 OR hasUnreadItem = 1)
                AND (:isNotReplied = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))
            ORDER BY 
                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, 
                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, 
                modifiedOn DESC
        """,
    )
    fun getBookmarkedDmChannels(
        hasUnreadItem: Boolean,
        isNotReplied: Boolean,
    ): PagingSource<Int, ChannelEntity>

    /**
     * Returns null when no row matches both myUid and cid.
     */
    @Query("SELECT * FROM channels WHERE myUid = :myUid AND cid = :cid")
    suspend fun getChannel(
        myUid: String,
        cid: String,
    ): ChannelEntity?

    @Query(
        """
            UPDATE channels
            SET isMuted = CASE WHEN :isMuted is not null THEN :isMuted ELSE isMuted END, 
                isPinned = CASE WHEN :isPinned is not null THEN :isPinned ELSE isPinned END, 
                pinnedTime = CASE WHEN :pinnedTime is not null THEN :pinnedTime ELSE pinnedTime END
            WHERE cid = :cid AND myUid = :myUid
        """,
    )
    /**
     * A null argument keeps the stored column value. For example, updateChannel(cid, uid, isMuted
     * = true) leaves isPinned and pinnedTime unchanged. Because of this, the method cannot set any
     * of these columns to null.
     */
    suspend fun updateChannel(
        cid: String,
        myUid: String,
        isMuted: Boolean? = null,
        isPinned: Boolean? = null,
        pinnedTime: Instant? = null,
    )

    @Insert(onConflict = 1)
    suspend fun insertChannels(channels: List<ChannelEntity>)

    @Insert(onConflict = 1)
    suspend fun insertChannel(channel: ChannelEntity)

    /**
     * The two lists match independently, so any listed cid paired with any listed myUid is
     * returned, not only matching pairs. Empty lists return no rows.
     */
    @Query("SELECT * FROM channels WHERE cid IN (:cids) AND myUid IN (:myUids)")
    suspend fun getChannelsByCids(
        cids: List<String>,
        myUids: List<String>,
    ): List<ChannelEntity>

    /**
     * Counts only rows whose isPinned is exactly 1 for the given user.
     */
    @Query("SELECT COUNT(*) FROM channels WHERE isPinned = 1 AND myUid = :myUid")
    suspend fun countPinnedChannels(myUid: String): Int

    @Delete
    suspend fun deleteChannel(channel: ChannelEntity)

    companion object {
        // The constant is inlined into the query strings above at compile time, so changing it
        // changes which rows every paged DM query excludes.
        const val ANONYMOUS_UID = "Anonymous"
    }
}
