/*
 * Room data access for cached feed items and link previews. Feed rows are split by the
 * isSubscribed flag, which lets the subscribed feed be cleared alone and each feed's newest item
 * be observed separately.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import to.valreza.android.model.FeedItemLocal
import to.valreza.android.model.LinkMetadata

@Dao
abstract class FeedDao {

    /**
     * REPLACE overwrites an existing item on key conflict, unlike insertFeedItems, which keeps the
     * stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun replaceFeedItems(postList: List<FeedItemLocal>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertFeedItems(postList: List<FeedItemLocal>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertLinkMetadata(list: List<LinkMetadata>)

    /**
     * Not suspend, so it must run off the main thread; returns null for an unknown link.
     */
    @Query("SELECT * FROM LinkMetadata WHERE link = :link")
    abstract fun getLinkMetadata(link: String): LinkMetadata?

    @Query("DELETE FROM feed WHERE isSubscribed = 1")
    abstract suspend fun deleteSubscribedFeed()

    /**
     * Wraps the delete in a transaction; only rows with isSubscribed set are removed.
     */
    @Transaction
    open suspend fun clearSubscribedFeed() {
        deleteSubscribedFeed()
    }

    @Transaction
    open suspend fun clearAllFeed() {
        deleteAllFeed()
    }

    @Query("DELETE FROM feed")
    abstract suspend fun deleteAllFeed()

    /**
     * Emits again whenever the feed table changes, and emits null while no matching item exists.
     */
    @Query("SELECT * FROM feed WHERE isSubscribed = :isSubscribed ORDER BY createdAt DESC LIMIT 1")
    abstract fun observeLatestFeedItem(isSubscribed: Boolean): LiveData<FeedItemLocal?>

    /**
     * Unread items of one feed; emits again whenever the feed table changes.
     */
    @Query("SELECT * FROM feed WHERE isSubscribed = :isSubscribed AND isRead = 0")
    abstract fun subscribedUnread(isSubscribed: Boolean): LiveData<List<FeedItemLocal>>
}
