/*
 * Stores chat messages per channel (cid) and their attachments in Room, and reads them back as
 * one-shot suspend queries or as Flows that re-emit when the tables change. Writes go through
 * transactional default methods: they insert the message row, take the returned rowid, stamp it
 * into each attachment's msgDbId, then insert the attachments. The edge-preserving variants first
 * read the stored row by cid and id and copy its isFirstEdge, isLastEdge and
 * isPartOfContinuousList onto the incoming message, so stored flags win. optimizeMessageStorage
 * keeps each channel to its 3000 newest rows and then marks the oldest survivor as the first edge.
 */
package to.valreza.android.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import chat.message.Message2
import chat.message.MessageKey
import kotlinx.coroutines.flow.Flow
import to.valreza.android.db.model.toChatAttachments
import to.valreza.android.model.ChatAttachment
import to.valreza.android.repo.chat.toChatMessageJson

@Dao
interface MessageDao {

    /**
     * REPLACE removes a conflicting stored row before inserting. The returned list holds one rowid
     * per input, in input order, and insertMessagesWithAttachments relies on that order.
     */
    @Deprecated("Do not use. For internal use only.")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messageList: List<Message2>): List<Long>


    @Deprecated("Do not use. For internal use only.")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: Message2):Long

    @Deprecated("Do not use. For internal use only.")
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachments(messageList: List<ChatAttachment>)

    @Deprecated("Do not use. For internal use only.")
    @Update
    suspend fun updateRows(message: Message2):Int

    /**
     * Emits null while no row matches, and a new value each time the message table changes.
     */
    @Query("SELECT * FROM message WHERE cid = :cid AND id = :id")
    fun observeMessageById(
        cid: String,
        id: String
    ): Flow<Message2?>


    @Query("SELECT * FROM message WHERE cid = :cid AND localId = :localId")
    suspend fun getMessageByLocalId(cid: String, localId: String): Message2?

    @Transaction
    suspend fun insertMessagesWithAttachments(messageList: List<Message2>) {
        // The ids line up with messageList by position, so ids[index] is the rowid of the message
        // at that index.
        val ids = insertMessages(messageList)

        messageList.forEachIndexed { index, msg ->
            val msgId = ids[index]

            // Attachments come from the message's own JSON form, and a null result from the mapper
            // is treated as no attachments.
            val attachments =
                toChatAttachments(msg.toChatMessageJson())
                    ?: emptyList()

            attachments.forEach { it.msgDbId = msgId }

            if (attachments.isNotEmpty()) {
                insertAttachments(attachments)
            }
        }
    }
    @Transaction
    suspend fun insert2(message: Message2) {
        val messageId = insertMessage(message)

        val attachments =
            toChatAttachments(message.toChatMessageJson())
                ?: emptyList()

        attachments.forEach { it.msgDbId = messageId }

        if (attachments.isNotEmpty()) {
            insertAttachments(attachments)
        }

    }

/**
 * If the stored row has isFirstEdge true and the incoming copy has false, the merged row keeps
 * true. When no row is stored, the message is inserted exactly as given.
 */
@Transaction
suspend fun insertMessageMaintainingEdges(message: Message2) {
    val existing = getMessageById(message.cid, message.id)

    val merged = if (existing != null) {
        message.copy(
            isFirstEdge = existing.isFirstEdge,
            isLastEdge = existing.isLastEdge,
            isPartOfContinuousList = existing.isPartOfContinuousList
        )
    } else {
        message
    }

    insert2(merged)
}
    /**
     * Only messages that already have a stored row are written, and ids that are not stored are
     * skipped. Each message goes through updateMessage, so it is updated and then reinserted
     * together with its attachments.
     */
    @Transaction
    suspend fun updateMessagesMaintainingEdges(messages: List<Message2>) {
        messages.forEach { msg ->
            val existing = getMessageById(msg.cid, msg.id)
            if (existing != null) {
                // Sync edges from DB to incoming message
                updateMessage(msg.copy(
                    isFirstEdge = existing.isFirstEdge,
                    isLastEdge = existing.isLastEdge,
                    isPartOfContinuousList = existing.isPartOfContinuousList
                ))
            }
        }
    }
    /**
     * Trimming runs first so the first-edge flag lands on a surviving row. For example, with 3500
     * rows the 501st oldest row is marked.
     */
    @Transaction
    suspend fun optimizeMessageStorage(cid: String) {
        deleteOldMessages(cid)
        setFirstEdge(cid)
    }

    @Query("SELECT * FROM message WHERE cid = :cid AND id = :id")
    suspend fun getMessageById(cid: String, id: String): Message2?


    @Query("""
        SELECT * 
        FROM message
        WHERE cid = :cid
        AND (status = 'init' OR status = 'sending')
        AND (createdTime + :timeOutSec * 1000) < :currentTime 
        ORDER BY createdTime DESC
        """)
    /**
     * createdTime is in milliseconds and timeOutSec is in seconds. With timeOutSec 30 and
     * currentTime 100000, this returns init or sending rows created before 70000, newest first.
     */
    suspend fun getStalePendingMessages(
        cid: String,
        timeOutSec: Int,
        currentTime: Long
    ): List<Message2>

    /**
     * The subquery picks the id of the channel's oldest message, and the outer cid check limits
     * the update to that channel. The query only ever sets the flag to 1, and an empty channel
     * updates nothing.
     */
    @Query("""
       UPDATE message 
       SET isFirstEdge = 1 
       WHERE id = (
           SELECT id FROM message 
           WHERE cid = :cid
           ORDER BY createdTime ASC 
           LIMIT 1
       ) AND cid = :cid
    """)
    suspend fun setFirstEdge(cid: String)
    /**
     * Deletes all messages for a CID except the 3000 newest ones.
     */
    @Query("""
       DELETE FROM message 
       WHERE id NOT IN (
           SELECT id FROM message 
           WHERE cid = :cid
           ORDER BY createdTime DESC 
           LIMIT 3000
       ) AND cid = :cid
    """)
    /**
     * The outer cid filter confines deletion to one channel. A channel with 3000 rows or fewer
     * loses nothing.
     */
    suspend fun deleteOldMessages(cid: String)

    @Query("SELECT EXISTS (SELECT 1 FROM message WHERE cid = :cid AND localId = :localId)")
    suspend fun existsByLocalId(cid: String, localId: String): Boolean

    @Query("SELECT * FROM message WHERE cid = :cid ORDER BY createdTime DESC")
    suspend fun getMessagesByCid(cid: String): List<Message2>

    /**
     * Matches on the msgId column, not on the msgDbId value that the insert methods stamp.
     */
    @Query("SELECT * FROM chat_attachments WHERE msgId = :msgId")
    suspend fun getAttachmentsByMsgId(msgId: String): List<ChatAttachment>

    @Query("DELETE FROM message WHERE cid = :cid AND localId = :localId")
    suspend fun deleteByLocalId(cid: String, localId: String): Unit

    @Query("DELETE FROM message WHERE cid = :cid")
    suspend fun deleteChat(cid: String)



    @Delete
    suspend fun deleteMessage(message: Message2): Unit

    /**
     * When no row matched, nothing is inserted. Otherwise the row is written twice: first by the
     * plain update, then by the REPLACE insert that keeps the stored edge flags and adds
     * attachments.
     */
    @Transaction
    suspend fun updateMessage(message: Message2) {
        val existing = getMessageById(message.cid, message.id)
        val rows = updateRows(
            if (existing != null) message.copy(
                isFirstEdge = existing.isFirstEdge,
                isLastEdge = existing.isLastEdge,
                isPartOfContinuousList = existing.isPartOfContinuousList
            ) else message
        )

        if (rows < 1) return
        // Re-insert the message with its attachments, keeping the stored edge flags
        insertMessageMaintainingEdges(message)
    }

    @Transaction
    suspend fun updateMessages(messageList: List<Message2>) {
        messageList.forEach { message ->
            val rows = updateRows(message)

            // return@forEach only leaves this message's lambda, so the loop continues with the
            // next message.
            if(rows < 1) return@forEach
            val messageJson = message.toChatMessageJson()
            val attachments = toChatAttachments(messageJson) ?: emptyList()
            val msgId = insertMessage(message)

            attachments.forEach { it.msgDbId = msgId }

            if (attachments.isNotEmpty()) {
                insertAttachments(attachments)
            }
        }
    }




    /**
     * An empty VALUES list would not be valid SQL, so an empty key list returns early.
     */
    suspend fun getMessages(primaryKeys: List<MessageKey>): List<Message2> {
        if (primaryKeys.isEmpty()) {
            return emptyList()
        }
// This SQL query uses a VALUES clause with an inline table to match all rows at once
            // Single quotes are doubled so the keys stay string literals
            val query = """
            SELECT *
            FROM message
            WHERE (cid, id) IN (SELECT * FROM (VALUES ${primaryKeys.joinToString(", ") { "('${it.cid.replace("'", "''")}', '${it.id.replace("'", "''")}')" }}))
        """.trimIndent()

            // No bind arguments are passed because every key is written into the SQL text.
            val simpleQuery = SimpleSQLiteQuery(query, emptyArray<Any>())

            return getMessagesRaw(simpleQuery)
    }

    /**
     * Runs SQL text built at run time while still mapping the result rows to Message2.
     */
    @RawQuery
    suspend fun getMessagesRaw(query: SupportSQLiteQuery): List<Message2>


    // ---------------------------------------------------------
    // Returns everything for a channel
    // ---------------------------------------------------------
    @Query("""
    SELECT * 
    FROM message 
    WHERE cid = :cid 
    ORDER BY 
        status = 'sent',
        createdTime DESC 
        """)
    /**
     * status = 'sent' evaluates to 0 or 1, so unsent rows sort before sent ones, and each group is
     * ordered newest first.
     */
    fun observeMessages(cid: String): Flow<List<Message2>>

    // ---------------------------------------------------------
    // Get ONLY unsent messages
    // ---------------------------------------------------------
    @Query("SELECT * FROM message WHERE cid = :cid AND status != 'sent' ORDER BY createdTime DESC")
    fun getUnsentMessagesFlow(cid: String): Flow<List<Message2>>

    @Query("""
    SELECT * 
    FROM message 
    WHERE cid = :cid AND status = :chatState 
    ORDER BY createdTime DESC LIMIT 1
        """)
    /**
     * chatState is compared as raw status text, and the Flow emits null when no row has that
     * state.
     */
    fun observeLatestByState(cid: String, chatState: String): Flow<Message2?>

    // ---------------------------------------------------------
    // Observe latest pending message
    // ---------------------------------------------------------
    @Query("""
    SELECT * 
    FROM message 
    WHERE cid = :cid AND (status = 'init' OR status = 'sending') 
    ORDER BY createdTime DESC LIMIT 1
        """)
    /**
     * Same as observeLatestByState, with the state fixed to init or sending.
     */
    fun getLatestPendingMessageFlow(cid: String): Flow<Message2?>

    /**
     * Delete all from the Message table
     */
    @Query("DELETE FROM message")
    suspend fun deleteAll()
}
