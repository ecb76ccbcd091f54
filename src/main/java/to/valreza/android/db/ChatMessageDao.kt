/*
 * Caches chat messages, their attachments, translations and per-channel fetch progress in Room.
 * Fetched pages enter through insertFetchedMessages, which parses each item into a
 * ChatOnlineContent. insertFetchedChatOnlineContents then stores the messages, links attachments
 * to the new message row ids and saves the fetch cursors in one transaction. Attachment reads hide
 * unpaid rows whose expiresOn has passed, and the expire updates push expiresOn into the past to
 * trigger that filter. Paged, Flow and LiveData reads re-emit when Room invalidates the tables
 * they read.
 */
package to.valreza.android.db

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.api.model.FetchedChatMessages
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChannelFetch
import to.valreza.android.model.ChannelFetchInfo
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatMessage
import to.valreza.android.model.ChatTranslation

@Dao
abstract class ChatMessageDao {

    /**
     * Room cannot see which tables raw SQL reads, so observedEntities tells it to invalidate the
     * paged factory when chat_messages or chat_attachments change.
     */
    @RawQuery(observedEntities = [ChatMessage::class, ChatAttachment::class])
    abstract fun queryChatOnlineContents(query: SupportSQLiteQuery): DataSource.Factory<Int, ChatOnlineContent>

    @Query(
        """SELECT * FROM chat_attachments WHERE cid = :cid AND msgId = :itemId AND idx=:idx """ +
                """ AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now'))"""
    )
    /**
     * Pages the single attachment at position idx of one message, which is index 0 unless given,
     * if it is paid, has no expiry or has not expired.
     */
    abstract fun querySingleMediaAlbumAsFactory(
        cid: String, itemId: String,
        idx: Int = 0,
    ): DataSource.Factory<Int, ChatAttachment>

    /**
     * Sorted newest createdOn first, with ties broken by higher idx first.
     */
    @Query("SELECT * FROM chat_attachments WHERE cid = :cid AND msgId = :itemId AND idx in (:idx) AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now')) ORDER BY createdOn DESC, idx DESC")
    abstract suspend fun getAttachmentsByIndexes(cid: String, itemId: String, idx: List<Int>): List<ChatAttachment>

    @Query("SELECT * FROM chat_attachments WHERE cid = :cid AND msgId = :itemId AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now')) ORDER BY createdOn DESC, idx DESC")
    abstract suspend fun getAttachments(cid: String, itemId: String): List<ChatAttachment>

    /**
     * A null idx returns every visible attachment of the message; a list limits the result to
     * those positions.
     */
    suspend fun fetchChatAttachments(cid: String, itemId: String, idx: List<Int>? = null): List<ChatAttachment> {
        return if (idx == null) getAttachments(cid, itemId) else getAttachmentsByIndexes(cid, itemId, idx)
    }

    /**
     * Despite the name, IGNORE keeps the stored row on a key conflict and drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun upsertAttachments(items: List<ChatAttachment>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAttachments(items: List<ChatAttachment>)

    /**
     * Returns one row id per input item in input order; an item ignored because of a conflict
     * yields -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun upsertMessages(items: List<ChatMessage>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertMessages(items: List<ChatMessage>): List<Long>

    /**
     * Matches rows by primary key; items with no stored row change nothing.
     */
    @Delete
    abstract suspend fun deleteMessages(items: List<ChatMessage>)

    @Query("DELETE FROM chat_attachments WHERE cid=:cid")
    abstract suspend fun deleteAttachmentsByCid(cid: String)

    /**
     * strftime('%s','1900-01-01 00:00:00.000') is -2208988800, so expiresOn becomes
     * -2208988800000, which fails every expiresOn > now check in the reads above.
     */
    @Query(
        """
        UPDATE chat_attachments SET expiresOn = strftime('%s', '1900-01-01 00:00:00.000') * 1000
        WHERE msgId=:chatMessageId AND idx=:index AND (paid=0 OR paid is NULL)
    """
    )
    /**
     * Only unpaid rows (paid 0 or NULL) are expired, so paid media stays visible. Passing a null
     * index matches no row, because idx = NULL is never true.
     */
    abstract suspend fun expireChatAttachment(chatMessageId: String, index: Int? = 0)

    @Query(
        """
        UPDATE chat_attachments SET expiresOn = strftime('%s', '1900-01-01 00:00:00.000') * 1000
        WHERE msgId=:chatMessageId AND (paid=0 OR paid is NULL)
    """
    )
    /**
     * Expires every unpaid attachment of the message, whatever its index.
     */
    abstract suspend fun expireAttachmentsByMessageId(chatMessageId: String)


    /**
     * The Flow emits again whenever chat_translations changes.
     */
    @Query("SELECT * FROM chat_translations WHERE locale = :locale AND cid = :cid")
    abstract fun observeTranslations(locale: String, cid: String): Flow<List<ChatTranslation>>

    /**
     * Emits null while no translation exists for that locale, channel and id.
     */
    @Query("SELECT * FROM chat_translations WHERE locale = :locale AND cid = :cid AND id = :id")
    abstract fun observeTranslation(locale: String, cid: String, id: String): LiveData<ChatTranslation?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertTranslations(translations: List<ChatTranslation>)

    @Query("DELETE FROM chat_translations WHERE cid=:cid")
    abstract suspend fun deleteTranslationsByCid(cid: String)

    /**
     * Returns the subset of ids that already have a translation in this locale; ids not returned
     * have none stored.
     */
    @Query("SELECT id FROM chat_translations WHERE locale = :locale AND cid = :cid AND id IN (:ids)")
    abstract suspend fun queryTranslationIds(locale: String, cid: String, ids: List<String>): List<String>

    /**
     * LEFT JOIN keeps the channel row when it has no fetch info, leaving the F columns null. The
     * result is null only when the channel itself is missing.
     */
    @Query(
        """
        SELECT
            C.cid AS cid, F.recentUpdatedOn AS recentUpdatedOn, C.lastItemCreatedOn AS lastItemCreatedOn,
            F.lastFetchedOn AS lastFetchedOn, F.recentItemCreatedOn AS recentItemCreatedOn, F.oldItemCursor AS oldItemCursor
        FROM channels AS C
        LEFT JOIN channel_fetch_info AS F ON C.cid = F.cid
        WHERE C.cid = :cid
    """
    )
    abstract suspend fun getChannelFetch(cid: String): ChannelFetch?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFetchInfos(infos: List<ChannelFetchInfo>)

    /**
     * The messages, attachments and fetch cursors are committed together, and a failure in any
     * insert rolls all of them back.
     */
    @Transaction
    open suspend fun insertFetchedChatOnlineContents(
        items: List<ChatOnlineContent>,
        fetchInfos: List<ChannelFetchInfo>,
        mode: InsertMode = InsertMode.REPLACE
    ) {
        insertChatOnlineContents(items, mode)
        insertFetchInfos(fetchInfos)
    }

    @Transaction
    open suspend fun insertChatOnlineContents(
        items: List<ChatOnlineContent>,
        mode: InsertMode,
    ) {
        // Both steps run on the IO dispatcher inside the caller's transaction.
        withContext(Dispatchers.IO) {
            val ls = items.map {
                it.toChatMessage().apply {
                    // Each stored message is stamped with the local time of this write.
                    this.dbUpdatedOn = Instant.now()
                }
            }.let {
                // The returned row ids follow the order of items, and the attachment linking below
                // depends on that order.
                when (mode) {
                    InsertMode.IGNORE -> upsertMessages(it)
                    InsertMode.REPLACE -> insertMessages(it)
                }
            }.toLongArray()

            // Link each attachment to the row id of the message inserted at the same position
            items.withIndex().mapNotNull { (index, item) ->
                item.attachments?.onEach { attachment ->
                    attachment.msgDbId = ls[index]
                }
            }.flatten().let { ats ->
                when (mode) {
                    // Attachments follow the same conflict mode as their messages.
                    InsertMode.IGNORE -> upsertAttachments(ats)
                    InsertMode.REPLACE -> insertAttachments(ats)
                }
            }
        }
    }

    /**
     * Rewrites a stored message only when the incoming copy is newer. For example, a stored
     * updatedOn of 10:00 and an incoming 10:05 triggers the rewrite, while an equal 10:00 does
     * not. A message not yet stored is never inserted here.
     */
    @Transaction
    open suspend fun updateChatOnlineContent(
        item: ChatOnlineContent
    ) {
        val message = getChatMessage(item.cid, item.id)
        if (message != null && item.toChatMessage().updatedOn != null) {
            // A stored message with no updatedOn is always replaced by an incoming one that has
            // one.
            if (message.updatedOn == null || message.updatedOn!!.isBefore(item.toChatMessage().updatedOn!!)) {
                deleteMessages(listOf(item.toChatMessage()))
                // The REPLACE insert then stores the message and its attachments again with fresh
                // row-id links.
                insertChatOnlineContents(listOf(item), mode = InsertMode.REPLACE)
            }
        }
    }

    @Query("SELECT * FROM chat_messages WHERE cid = :cid AND id = :id LIMIT 1")
    abstract suspend fun getChatMessage(cid: String, id: String): ChatMessage?


    @Query("UPDATE chat_messages SET isLastSeenMessage = :value WHERE cid = :cid AND isLastSeenMessage = 1")
    abstract suspend fun resetLastSeenFlagByCid(cid: String, value: Boolean? = false)

    /**
     * Matches by message id alone, across all channels.
     */
    @Query("UPDATE chat_messages SET isLastSeenMessage = :value WHERE id = :messageId")
    abstract suspend fun setLastSeenFlagByMessageId(messageId: String, value: Boolean? = true)


    @Query(
        """
        SELECT * FROM chat_attachments WHERE cid = :cid
        AND type in ('image', 'video', 'media', 'audio')
        AND fromUid = :fromUid
        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)
        ORDER BY createdOn DESC, idx DESC LIMIT :size
        """
    )
    /**
     * Returns up to size of the newest media attachments sent by fromUid in the channel. The
     * paid/expiry filter here compares against now multiplied by 1000.
     */
    abstract suspend fun getLatestMediaAttachments(cid: String, fromUid: String, size: Int): List<ChatAttachment>

    @Query(
        """
        SELECT * FROM chat_attachments WHERE cid = :cid AND createdOn <= :from
        AND type in ('image', 'video', 'media', 'audio')
        AND fromUid = :fromUid
        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)
        ORDER BY createdOn DESC, idx DESC LIMIT :size
        """
    )
    /**
     * Inclusive of from, newest first, so the attachment at exactly from is the first row.
     */
    abstract suspend fun getMediaAttachmentsUpTo(
        cid: String,
        fromUid: String,
        from: Instant,
        size: Int
    ): List<ChatAttachment>

    @Query(
        """
        SELECT * FROM chat_attachments WHERE cid = :cid AND createdOn < :from
        AND type in ('image', 'video', 'media', 'audio')
        AND fromUid = :fromUid
        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)
        ORDER BY createdOn DESC, idx DESC LIMIT :size
        """
    )
    /**
     * Strictly older than from, newest first, which gives the next page going back in time.
     */
    abstract suspend fun getMediaAttachmentsBefore(
        cid: String,
        fromUid: String,
        from: Instant,
        size: Int
    ): List<ChatAttachment>

    @Query(
        """
        SELECT * FROM chat_attachments WHERE cid = :cid AND createdOn > :from
        AND type in ('image', 'video', 'media', 'audio')
        AND fromUid = :fromUid
        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)
        ORDER BY createdOn, idx LIMIT :size
        """
    )
    /**
     * Strictly newer than from, sorted oldest first, so the rows nearest from come first and LIMIT
     * keeps those.
     */
    abstract suspend fun getMediaAttachmentsAfter(
        cid: String,
        fromUid: String,
        from: Instant,
        size: Int
    ): List<ChatAttachment>


    /**
     * Items from all fetched pages are flattened in page order. Each page contributes one
     * ChannelFetchInfo built from its nextFetchInfo, and everything is written with the default
     * REPLACE mode.
     */
    suspend fun insertFetchedMessages(fetchedList: List<FetchedChatMessages>) {
        val items = fetchedList.map { it.items }.flatten().map {
            ChatOnlineContent.fromJson(it)
        }
        val fetchInfos = fetchedList.map { ChannelFetchInfo(it.nextFetchInfo) }
        insertFetchedChatOnlineContents(items, fetchInfos)
    }
}
