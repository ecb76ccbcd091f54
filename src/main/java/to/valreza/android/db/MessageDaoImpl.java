/*
 * Stores chat messages and their attachments in a local SQLite database through Room, and exposes
 * them as suspend calls and as observable streams. Writes go through entity adapters
 * (insert-or-replace, and update and delete matched on cid and id) or through shared single
 * statements, and each one runs inside a database transaction. Reads bind parameters into a pooled
 * query, walk a cursor and rebuild each Message2 or ChatAttachment field by field through one
 * shared Converters instance. Every database call opens a Sentry child span when a span is active
 * and closes it with an OK or error status. Streams keep their bound query for their whole
 * lifetime and re-run whenever the message table changes. Several multi-step operations run the
 * interface's default bodies inside a single transaction.
 */
package to.valreza.android.db;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import chat.message.Message2;

import org.threeten.bp.Instant;

import to.valreza.android.model.ChatAttachment;
import to.valreza.android.model.ChatMessageItemRepliedFor;
import to.valreza.android.model.ChatMessageJsonExtra;
import to.valreza.android.utils.RawJson;

/**
 * Each kind of write is prepared once in the constructor and reused for the object's whole life,
 * so a single instance should be shared per database. The column order written into every query
 * string must match the bind positions and the Message2 or ChatAttachment constructor argument
 * order used below. If a column is added to the entity, every adapter, every cursor-reading block
 * and the raw-cursor converter all have to change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDaoImpl implements MessageDao {
  // Every adapter, shared statement, transaction and cursor in this class goes through this one
  // database handle. That is why all writes here serialize through its transaction methods, and
  // why stream invalidation for the message table is tracked against it.
  public final RoomDatabase __db;

  // Writes whole Message2 rows with INSERT OR REPLACE. It is used directly by the two returning-id
  // insert methods; the default interface bodies wrapped by insertMessage, insertMessages and the
  // upsert and replace variants may also call it. Reusing one adapter lets Room keep its compiled
  // statement instead of preparing it for every call.
  public final EntityInsertionAdapter<Message2> __insertionAdapterOfMessage2;

  // Writes ChatAttachment rows into chat_attachments with INSERT OR REPLACE. In this class it is
  // used only by insertAttachments, which passes it a whole list inside one transaction.
  public final EntityInsertionAdapter<ChatAttachment> __insertionAdapterOfChatAttachment;

  // Deletes one message row, matched on the entity's cid and id values. Its other fields are
  // ignored, so a Message2 whose text or status differs from the stored row still deletes that
  // row.
  public final EntityDeletionOrUpdateAdapter<Message2> __deletionAdapterOfMessage2;

  // Rewrites every column of an existing message row, matched on cid and id. It affects zero rows
  // when no stored row has that pair, and updateMessage reports that count to its caller.
  public final EntityDeletionOrUpdateAdapter<Message2> __updateAdapterOfMessage2;

  // Holds the single DELETE matched on cid and localId. It must be acquired before binding and
  // released after use, so that later calls can reuse the compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLocalId;

  // Holds the unconditional DELETE that empties the message table for every conversation. Like the
  // other shared statements, it is acquired and released around each use.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the retention DELETE that keeps only the newest 3000 rows of one cid. It takes the same
  // cid twice, once for the inner selection and once for the outer filter.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldMessages;

  // Holds the UPDATE that flags the earliest-created message of one cid. Like the retention
  // delete, it needs cid bound at both of its positions.
  public final SharedSQLiteStatement __preparedStmtOfMarkFirstEdge;

  // One converter instance is shared by every adapter and reader. Because the same object is used
  // to write and to read, stored JSON text and time numbers round-trip consistently.
  // getRequiredConverters can return an empty list because this field is created here rather than
  // supplied by the database.
  public final Converters __converters = new Converters();

  // Builds the adapters and shared statements. It only creates objects and runs no SQL, so
  // construction is cheap; each statement is compiled later, on first use.
  public MessageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter binds the 24 message columns in the same order as the column list in its
    // query string. Nullable fields become SQL NULL, and converted fields are bound from whatever
    // the converter returns.
    this.__insertionAdapterOfMessage2 = new EntityInsertionAdapter<Message2>(__db) {
      // Fills positions 1 to 24 from one Message2. Every reference-typed getter is checked for
      // null first, because a NULL parameter has to be bound with bindNull rather than bindString.
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Message2 value) {
        // Position 1 is id. A null id is stored as NULL, and such a row can then be reached only
        // through localId, because `id = ?` never matches NULL in SQL.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLocalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLocalId());
        }
        if (value.getCid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCid());
        }
        if (value.getFromUid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFromUid());
        }
        if (value.getFromCid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFromCid());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
        if (value.getText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getText());
        }
        // data, upload and attachments are stored as text through the converter, and the result is
        // null-checked here rather than assumed. A null result stores NULL, which the readers
        // below turn back into null before calling toRawJson.
        final String _tmp = __converters.fromRawJson(value.getData());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = __converters.fromRawJson(value.getUpload());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (value.getNoticeItemId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getNoticeTarget());
        }
        final String _tmp_2 = __converters.fromRawJson(value.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        // createdTime and updatedTime are stored as numbers produced by the converter. The
        // stale-message query adds `timeOutSec * 1000` to createdTime, so its arithmetic relies on
        // this stored number being in milliseconds.
        final Long _tmp_3 = __converters.toEpochMillis(value.getCreatedTime());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = __converters.toEpochMillis(value.getUpdatedTime());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        if (value.getStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getStatus());
        }
        // isDeleted is a nullable Boolean, so it becomes three states: null is stored as NULL,
        // true as 1 and false as 0. The readers restore it the same way, so null survives a round
        // trip instead of turning into false.
        final Integer _tmp_5 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_5);
        }
        // expectedMsgFee is a nullable integer and is widened to long for binding. The readers use
        // getInt on it, so values must stay within int range to read back unchanged.
        if (value.getExpectedMsgFee() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getExpectedMsgFee());
        }
        if (value.getTargetReplyMessageId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTargetReplyMessageId());
        }
        // The replied-for object and the extra object are each serialized to a single text column
        // through the converter. NULL is stored whenever the converter returns null.
        final String _tmp_6 = __converters.fromRepliedFor(value.getChatMessageItemRepliedFor());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __converters.fromChatMessageJsonExtra(value.getExtra());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        // The three edge flags are primitive booleans and are always bound as 1 or 0, never NULL.
        // markFirstEdge later sets only isFirstEdge directly in SQL, without going through this
        // adapter.
        final int _tmp_8 = value.isFirstEdge() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        final int _tmp_9 = value.isLastEdge() ? 1 : 0;
        statement.bindLong(23, _tmp_9);
        final int _tmp_10 = value.isPartOfContinuousList() ? 1 : 0;
        statement.bindLong(24, _tmp_10);
      }

      // INSERT OR REPLACE makes SQLite delete any row that conflicts on a primary or unique key
      // and then insert this one. Inserting a Message2 whose key already exists therefore
      // overwrites the whole stored row instead of failing.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `message` (`id`,`localId`,`cid`,`fromUid`,`fromCid`,`name`,`type`,`text`,`data`,`upload`,`noticeItemId`,`noticeTarget`,`attachments`,`createdTime`,`updatedTime`,`status`,`isDeleted`,`expectedMsgFee`,`targetReplyMessageId`,`chatMessageItemRepliedFor`,`extra`,`isFirstEdge`,`isLastEdge`,`isPartOfContinuousList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The attachment adapter binds 18 columns. Unlike message rows, idx, price, msgDbId and dbId
    // are primitives and are bound without null checks.
    this.__insertionAdapterOfChatAttachment = new EntityInsertionAdapter<ChatAttachment>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, ChatAttachment value) {
        if (value.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCid());
        }
        if (value.getMsgId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMsgId());
        }
        // idx is a primitive int, so it is always bound as a number. Two attachments of one
        // message are told apart only by the values the caller gives here.
        statement.bindLong(3, value.getIdx());
        if (value.getTotal() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getTotal());
        }
        if (value.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getType());
        }
        if (value.getMediaType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMediaType());
        }
        if (value.getFromCid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFromCid());
        }
        if (value.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getStatus());
        }
        final Long _tmp = __converters.toEpochMillis(value.getExpiresOn());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp);
        }
        // price is a primitive int and is always written. A price of zero is stored as 0, not
        // NULL.
        statement.bindLong(10, value.getPrice());
        // paid follows the same three-state mapping as message isDeleted: null becomes NULL, true
        // becomes 1 and false becomes 0.
        final Integer _tmp_1 = value.getPaid() == null ? null : (value.getPaid() ? 1 : 0);
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_1);
        }
        final String _tmp_2 = __converters.fromRawJson(value.getData());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        if (value.getFromUid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getFromUid());
        }
        if (value.getNoticeItemId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getNoticeTarget());
        }
        final Long _tmp_3 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_3 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_3);
        }
        // msgDbId is bound as a plain long, with no conversion, and the reader restores it with
        // getLong.
        statement.bindLong(17, value.getMsgDbId());
        // dbId is bound last. The query wraps this position in nullif(?, 0), so a dbId of 0 is
        // stored as NULL and any other value, for example 42, is stored as given.
        statement.bindLong(18, value.getDbId());
      }

      // The last placeholder, nullif(?, 0), is what turns a zero dbId into NULL. As with messages,
      // OR REPLACE overwrites any conflicting attachment row instead of aborting.
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_attachments` (`cid`,`msgId`,`idx`,`total`,`type`,`mediaType`,`fromCid`,`status`,`expiresOn`,`price`,`paid`,`data`,`fromUid`,`noticeItemId`,`noticeTarget`,`createdOn`,`msgDbId`,`dbId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }
    };
    // The delete adapter binds only the two key values, so the other fields of the Message2 passed
    // in have no effect on which row is removed.
    this.__deletionAdapterOfMessage2 = new EntityDeletionOrUpdateAdapter<Message2>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Message2 value) {
        // Bind order is cid then id, matching `cid = ? AND id = ?` in the query. Swapping the two
        // would delete the wrong row, or none.
        if (value.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCid());
        }
        if (value.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getId());
        }
      }

      // A message with a null cid or null id matches no row here, because `= NULL` is never true
      // in SQL, so the delete silently affects nothing.
      @Override
      public String createQuery() {
        return "DELETE FROM `message` WHERE `cid` = ? AND `id` = ?";
      }
    };
    // The update adapter reuses the insert's 24-column binding, then binds the key twice more for
    // the WHERE clause.
    this.__updateAdapterOfMessage2 = new EntityDeletionOrUpdateAdapter<Message2>(__db) {
      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Message2 value) {
        // Positions 1 to 24 mirror the insert adapter exactly, including the three-state isDeleted
        // and the always-bound edge flags. Keeping both lists in step avoids shifting a value into
        // the wrong column.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getLocalId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLocalId());
        }
        if (value.getCid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCid());
        }
        if (value.getFromUid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFromUid());
        }
        if (value.getFromCid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFromCid());
        }
        if (value.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getName());
        }
        if (value.getType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getType());
        }
        if (value.getText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getText());
        }
        final String _tmp = __converters.fromRawJson(value.getData());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1 = __converters.fromRawJson(value.getUpload());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        if (value.getNoticeItemId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getNoticeTarget());
        }
        final String _tmp_2 = __converters.fromRawJson(value.getAttachments());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        final Long _tmp_3 = __converters.toEpochMillis(value.getCreatedTime());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_3);
        }
        final Long _tmp_4 = __converters.toEpochMillis(value.getUpdatedTime());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_4);
        }
        if (value.getStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getStatus());
        }
        final Integer _tmp_5 = value.isDeleted() == null ? null : (value.isDeleted() ? 1 : 0);
        if (_tmp_5 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_5);
        }
        if (value.getExpectedMsgFee() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, value.getExpectedMsgFee());
        }
        if (value.getTargetReplyMessageId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getTargetReplyMessageId());
        }
        final String _tmp_6 = __converters.fromRepliedFor(value.getChatMessageItemRepliedFor());
        if (_tmp_6 == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __converters.fromChatMessageJsonExtra(value.getExtra());
        if (_tmp_7 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_7);
        }
        final int _tmp_8 = value.isFirstEdge() ? 1 : 0;
        statement.bindLong(22, _tmp_8);
        final int _tmp_9 = value.isLastEdge() ? 1 : 0;
        statement.bindLong(23, _tmp_9);
        final int _tmp_10 = value.isPartOfContinuousList() ? 1 : 0;
        statement.bindLong(24, _tmp_10);
        // Positions 25 and 26 take cid and id from the same object that set positions 3 and 1. An
        // update therefore always writes the key back unchanged, so a message cannot be moved to
        // another cid or id through this path.
        if (value.getCid() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, value.getCid());
        }
        if (value.getId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getId());
        }
      }

      // OR ABORT stops just this statement on a constraint violation. The statement inside
      // updateMessage's transaction then throws, and the transaction is rolled back.
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `message` SET `id` = ?,`localId` = ?,`cid` = ?,`fromUid` = ?,`fromCid` = ?,`name` = ?,`type` = ?,`text` = ?,`data` = ?,`upload` = ?,`noticeItemId` = ?,`noticeTarget` = ?,`attachments` = ?,`createdTime` = ?,`updatedTime` = ?,`status` = ?,`isDeleted` = ?,`expectedMsgFee` = ?,`targetReplyMessageId` = ?,`chatMessageItemRepliedFor` = ?,`extra` = ?,`isFirstEdge` = ?,`isLastEdge` = ?,`isPartOfContinuousList` = ? WHERE `cid` = ? AND `id` = ?";
      }
    };
    // The localId delete is the way to remove a row whose server id may still be unknown. Both cid
    // and localId must match.
    this.__preparedStmtOfDeleteByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // localId is not part of the key used by the adapters. If several rows in one cid share a
        // localId, this one statement removes all of them.
        final String _query = "DELETE FROM message WHERE cid = ? AND localId = ?";
        return _query;
      }
    };
    // Clears every message from every conversation in one statement. chat_attachments is not
    // touched.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this empties the message table for every cid at once.
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
    // Trims one conversation down to its newest 3000 messages by createdTime.
    this.__preparedStmtOfDeleteOldMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner select ranks this cid's rows by createdTime, newest first, and keeps 3000 ids.
        // The outer `AND cid = ?` limits the delete to the same conversation; without it, every
        // other conversation's rows would also be outside the kept set and would be deleted. For
        // example, a cid with 3200 rows loses its 200 oldest. Rows with NULL createdTime sort last
        // in descending order, so they are among the first to fall outside the kept 3000.
        final String _query = "\n"
                + "       DELETE FROM message \n"
                + "       WHERE id NOT IN (\n"
                + "           SELECT id FROM message \n"
                + "           WHERE cid = ?\n"
                + "           ORDER BY createdTime DESC \n"
                + "           LIMIT 3000\n"
                + "       ) AND cid = ?\n"
                + "    ";
        return _query;
      }
    };
    // Sets isFirstEdge on the single oldest message of a conversation.
    this.__preparedStmtOfMarkFirstEdge = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the id of the earliest-created row in the cid. The outer `AND cid =
        // ?` stops the same id in another conversation from also being flagged. Ascending order
        // puts NULL createdTime first in SQLite, so a row with NULL createdTime would be the one
        // flagged. Rows flagged earlier are not reset to 0 here.
        final String _query = "\n"
                + "       UPDATE message \n"
                + "       SET isFirstEdge = 1 \n"
                + "       WHERE id = (\n"
                + "           SELECT id FROM message \n"
                + "           WHERE cid = ?\n"
                + "           ORDER BY createdTime ASC \n"
                + "           LIMIT 1\n"
                + "       ) AND cid = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  // Reports that the database needs no externally supplied type converters, because this class
  // creates its own Converters instance in a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts a batch of attachments atomically: either every row in the list is written or, on any
  // failure, none are. An empty list commits a transaction that writes nothing.
  @Override
  public Object insertAttachments(final List<ChatAttachment> attachments,
      final Continuation<? super Unit> continuation) {
    // The second argument, true, asks Room to run this callable as a write in transaction mode.
    // The explicit begin, commit and end calls inside it still control what gets committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A Sentry child span is created only when some span is already active on the calling
        // scope. Otherwise every span call below is skipped through the null checks, so the
        // database work never depends on tracing being set up.
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // The transaction begins before any row is written, so a failure on, say, the fifth
        // attachment also undoes the first four.
        __db.beginTransaction();
        try {
          // Binds and executes the shared insert statement once per element, in list order, inside
          // the open transaction.
          __insertionAdapterOfChatAttachment.insert(attachments);
          // Marking the transaction successful before endTransaction is what makes it commit. If
          // an exception skips this line, endTransaction rolls back instead.
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          // The span records the error status and the exception itself before the exception is
          // rethrown unchanged to the suspended caller.
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          // Runs on both the success and failure paths, so the transaction is always closed. The
          // span is finished only after that, so its duration covers the commit or rollback.
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes one message by its cid and id inside a transaction. A message with no stored row
  // completes normally and changes nothing.
  @Override
  public Object deleteMessage(final Message2 message, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        __db.beginTransaction();
        try {
          // handle returns the number of rows affected, which this method ignores. A caller cannot
          // tell whether a row was actually removed.
          __deletionAdapterOfMessage2.handle(message);
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Overwrites a stored message in full and returns how many rows changed: 1 when a row with the
  // same cid and id exists, 0 otherwise. A caller can use the 0 to fall back to an insert.
  @Override
  public Object updateRows(final Message2 message, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        __db.beginTransaction();
        try {
          // The count comes from the update adapter's UPDATE OR ABORT, which is matched on cid and
          // id.
          int _total = __updateAdapterOfMessage2.handle(message);
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return _total;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Removes every message of one conversation; chat_attachments is not touched.
  @Override
  public Object deleteChat(final String cid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM message WHERE cid = ?");
        try {
          _stmt.bindString(1, cid);
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          _stmt.close();
        }
      }
    }, continuation);
  }

  // Removes rows by conversation and client-side localId. Unlike delete, it needs no Message2
  // object, only the two strings.
  @Override
  public Object deleteByLocalId(final String cid, final String localId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // The shared statement is acquired and bound before the transaction begins. It is released
        // in the finally block below even if execution fails, so the next call can reuse it.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalId.acquire();
        // A null cid or localId is bound as NULL. Because `= NULL` never matches, that call
        // deletes nothing.
        if (cid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cid);
        }
        if (localId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, localId);
        }
        __db.beginTransaction();
        try {
          // Runs the bound DELETE. Its affected-row count is discarded, so the caller learns
          // nothing about how many rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // Release comes after endTransaction and after the span is finished. Releasing earlier
          // would let another caller rebind the statement while this one could still be using it.
          __preparedStmtOfDeleteByLocalId.release(_stmt);
        }
      }
    }, continuation);
  }

  // Wipes all stored messages in one transaction. It takes no arguments, so there is no filter to
  // bind.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // The statement has no placeholders, so it goes straight from acquire to execution.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // Returned to the shared holder on every path, including failure.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Applies the 3000-newest retention rule to a single conversation. With a null cid nothing is
  // deleted, because both cid comparisons fail.
  @Override
  public Object deleteOldMessages(final String cid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldMessages.acquire();
        // The same cid fills both placeholders: position 1 is the inner ranking subquery and
        // position 2 is the outer filter. Binding different values would delete rows from a
        // conversation other than the one that was ranked.
        if (cid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cid);
        }
        if (cid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, cid);
        }
        __db.beginTransaction();
        try {
          // Deletion happens in one statement, so a cid with fewer than 3000 rows loses nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // Like the other shared statements, this one is released only after the transaction and
          // span are closed.
          __preparedStmtOfDeleteOldMessages.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets isFirstEdge to 1 on the oldest stored message of one conversation. It performs only that
  // one update.
  @Override
  public Object setFirstEdge(final String cid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // Binds the cid at position 1 for the subquery and at position 2 for the outer filter, as
        // the retention delete does.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfMarkFirstEdge.acquire();
        if (cid == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, cid);
        }
        if (cid == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, cid);
        }
        __db.beginTransaction();
        try {
          // At most one row changes, because the subquery returns one id and the outer filter adds
          // the cid. An empty conversation changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // The statement is released last, after the transaction and span are closed.
          __preparedStmtOfMarkFirstEdge.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one message by conversation and server id, and returns null when there is no match.
  @Override
  public Object getMessageById(final String cid, final String id,
      final Continuation<? super Message2> continuation) {
    // A pooled query with two placeholders. Parameters are bound here, on the caller's thread,
    // before the read is handed to execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE cid = ? AND id = ?", 2);
    // Placeholder positions start at 1. cid goes into position 1 and id into position 2, matching
    // their order in the SQL.
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This signal is handed to execute together with the read below.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs without a transaction. Only the callable's body touches the
    // database, and it runs on Room's executor rather than the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // The cursor opened here must be closed on both exit paths. Both the catch block and the
        // normal tail do so before the query is released.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Message2 _result;
        try {
          try {
            // All 24 column indices are looked up once, before any row is read, and then reused
            // for every field in the row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // Only the first row is read. With cid and id both bound there is at most one match;
            // with no match, the result stays null.
            if (_cursor.moveToFirst()) {
              final String _tmpIdValue12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue12 = null;
              } else {
                _tmpIdValue12 = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue2;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue2 = null;
              } else {
                _tmpLocalIdValue2 = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue2;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue2 = null;
              } else {
                _tmpCidValue2 = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue2;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue2 = null;
              } else {
                _tmpFromUidValue2 = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue2;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue2 = null;
              } else {
                _tmpFromCidValue2 = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue12;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue12 = null;
              } else {
                _tmpNameValue12 = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType3;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType3 = null;
              } else {
                _tmpType3 = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue12;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue12 = null;
              } else {
                _tmpTextValue12 = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfData);
              }
              // The raw text of data is read and null-checked first, and only then passed to the
              // converter, so toRawJson receives either the stored string or null.
              final RawJson _tmpDataValue22 = __converters.toRawJson(_tmp_5);
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue2 = __converters.toRawJson(_tmp_6);
              final String _tmpNoticeItemIdValue2;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue2 = null;
              } else {
                _tmpNoticeItemIdValue2 = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue2;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue2 = null;
              } else {
                _tmpNoticeTargetValue2 = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue2 = __converters.toRawJson(_tmp_7);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              // createdTime is read as a nullable Long and turned back into an Instant by the
              // converter, the reverse of how the insert adapter stored it.
              final Instant _tmpCreatedTimeValue12 = __converters.fromEpochMillis(_tmp_8);
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue12 = __converters.fromEpochMillis(_tmp_9);
              final String _tmpStatusValue12;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue12 = null;
              } else {
                _tmpStatusValue12 = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              // A stored NULL becomes a null Boolean; any nonzero integer becomes true. For
              // example, 1 reads as true, 0 as false and NULL as null.
              final Boolean _tmpIsDeletedValue2;
              if(_tmp_10 == null) {
                _tmpIsDeletedValue2 = null;
              } else {
                _tmpIsDeletedValue2 = _tmp_10 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue2;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue2 = null;
              } else {
                _tmpExpectedMsgFeeValue2 = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue2;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue2 = null;
              } else {
                _tmpTargetReplyMessageIdValue2 = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue2 = __converters.toRepliedFor(_tmp_11);
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue2 = __converters.toChatMessageJsonExtra(_tmp_12);
              // The edge flags are read with getInt and no null check, because the adapters always
              // write them as 0 or 1. Any nonzero value reads as true.
              final boolean _tmpIsFirstEdgeValue2;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue2 = _tmp_13 != 0;
              final boolean _tmpIsLastEdgeValue2;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue2 = _tmp_14 != 0;
              final boolean _tmpIsPartOfContinuousListValue2;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue2 = _tmp_15 != 0;
              // The argument order must match the Message2 constructor exactly. Because many
              // neighbouring arguments share the type String, a column mix-up here would compile
              // and produce wrong data without any error.
              _result = new Message2(_tmpIdValue12,_tmpLocalIdValue2,_tmpCidValue2,_tmpFromUidValue2,_tmpFromCidValue2,_tmpNameValue12,_tmpType3,_tmpTextValue12,_tmpDataValue22,_tmpUploadValue2,_tmpNoticeItemIdValue2,_tmpNoticeTargetValue2,_tmpAttachmentsValue2,_tmpCreatedTimeValue12,_tmpUpdatedTimeValue12,_tmpStatusValue12,_tmpIsDeletedValue2,_tmpExpectedMsgFeeValue2,_tmpTargetReplyMessageIdValue2,_tmpChatMessageItemRepliedForValue2,_tmpExtraValue2,_tmpIsFirstEdgeValue2,_tmpIsLastEdgeValue2,_tmpIsPartOfContinuousListValue2);
            } else {
              // A missing row is a normal result. The caller receives null rather than an
              // exception.
              _result = null;
            }
          } catch (Exception exc) {
            // Exceptions raised while reading are recorded on the span and then rethrown. The
            // outer catch still runs afterward to close resources.
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          // Cleanup on failure closes the cursor, ends the span without overriding the error
          // status set above, and returns the query to Room's pool before rethrowing. A Throwable
          // that is not an Exception skips the inner catch, so its span closes with no error
          // recorded.
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // The query is released here because this is a one-shot read; after this throw nothing
          // will use it again.
          _statement.release();
          throw t;
        }
        // On success the cursor is closed before the span finishes, so the span's duration
        // includes the close.
        _cursor.close();
        if (existingTransaction != null) {
          // finish(SpanStatus.OK) sets the status and closes the span in a single call.
          existingTransaction.finish(SpanStatus.OK);
        }
        // The pooled query is handed back only after the cursor is closed, because the cursor was
        // produced from it.
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Reads every stored message of one conversation once, newest first, as a list. It returns an
  // empty list when there are none.
  @Override
  public Object getMessagesByCid(final String cid, final Continuation<? super List<Message2>> continuation) {
    // Only createdTime orders the rows. Rows with NULL createdTime sort last in descending order,
    // and ties keep no guaranteed order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE cid = ? ORDER BY createdTime DESC", 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Message2> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // The list is sized to the cursor's row count up front, so adding rows never has to
            // grow it. A count of 0 gives an empty list.
            _result = new ArrayList<Message2>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, including the first, is read
            // inside this loop.
            while(_cursor.moveToNext()) {
              final Message2 _item;
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _item = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
              // Items are added in cursor order, so the list keeps the SQL ordering, newest first.
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          _statement.release();
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Returns a stream that emits the whole conversation's message list again after every change to
  // the message table.
  @Override
  public Flow<List<Message2>> observeMessages(final String cid) {
    // `status = 'sent'` evaluates to 0 for other statuses and 1 for sent, so ascending order puts
    // unsent messages before sent ones, each group newest first. A NULL status compares as NULL,
    // which SQLite sorts before 0. For example, rows with statuses sending, sent and NULL come out
    // as NULL, then sending, then sent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT * \n"
            + "    FROM message \n"
            + "    WHERE cid = ? \n"
            + "    ORDER BY \n"
            + "        status = 'sent',\n"
            + "        createdTime DESC \n"
            + "        ", 1);
    // The binding happens once, when the stream is created. Every later re-run of the query reuses
    // this cid.
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // createFlow watches the message table and calls the callable again after each committed
    // change to it. Changes to chat_attachments do not trigger an emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // This callable may run many times over the stream's life, and each run opens and closes
        // its own cursor and span.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Message2> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // Each emission builds a new list, so a collector never sees a list that a later run
            // changes.
            _result = new ArrayList<Message2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message2 _item;
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _item = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          // Unlike the one-shot reads, the failure path does not release the query, because the
          // stream may run this callable again with the same bound parameters.
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // The exception propagates out of the stream and ends it for the collector.
          throw t;
        }
        // The success path also keeps the query, for the same reason as the failure path.
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        // The returned list becomes the stream's next emitted value.
        return _result;
      }

      // The bound query goes back to Room's pool only when this callable object is finalized. It
      // therefore stays held for as long as the stream that owns the callable is reachable.
      @Override
      public void finalize() {
        // Room's pool can reuse the query after this point, so nothing may run the callable after
        // it is finalized.
        _statement.release();
      }
    });
  }

  // Streams a single message by cid and id. It emits null while no such row exists, and the
  // current row after each table change.
  @Override
  public Flow<Message2> observeMessageById(final String cid, final String id) {
    // The parameters are bound once here, and every re-run reads the same message. Watching a
    // different id needs a new stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE cid = ? AND id = ?", 2);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The whole message table is watched, so edits to unrelated messages also cause this stream to
    // re-run and emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Message2 _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // Only the first row matters. With cid and id matched there is at most one.
            if (_cursor.moveToFirst()) {
              final String _tmpIdValue12;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue12 = null;
              } else {
                _tmpIdValue12 = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue12;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue12 = null;
              } else {
                _tmpLocalIdValue12 = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue12;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue12 = null;
              } else {
                _tmpCidValue12 = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue12;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue12 = null;
              } else {
                _tmpFromUidValue12 = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue12;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue12 = null;
              } else {
                _tmpFromCidValue12 = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue12;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue12 = null;
              } else {
                _tmpNameValue12 = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType12;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType12 = null;
              } else {
                _tmpType12 = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue12;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue12 = null;
              } else {
                _tmpTextValue12 = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue12 = __converters.toRawJson(_tmp_5);
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue12 = __converters.toRawJson(_tmp_6);
              final String _tmpNoticeItemIdValue12;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue12 = null;
              } else {
                _tmpNoticeItemIdValue12 = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue12;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue12 = null;
              } else {
                _tmpNoticeTargetValue12 = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue12 = __converters.toRawJson(_tmp_7);
              final Long _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue12 = __converters.fromEpochMillis(_tmp_8);
              final Long _tmp_9;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue12 = __converters.fromEpochMillis(_tmp_9);
              final String _tmpStatusValue12;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue12 = null;
              } else {
                _tmpStatusValue12 = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue12;
              if(_tmp_10 == null) {
                _tmpIsDeletedValue12 = null;
              } else {
                _tmpIsDeletedValue12 = _tmp_10 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue12;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue12 = null;
              } else {
                _tmpExpectedMsgFeeValue12 = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue12;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue12 = null;
              } else {
                _tmpTargetReplyMessageIdValue12 = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue12 = __converters.toRepliedFor(_tmp_11);
              final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue12 = __converters.toChatMessageJsonExtra(_tmp_12);
              final boolean _tmpIsFirstEdgeValue12;
              final int _tmp_13;
              _tmp_13 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue12 = _tmp_13 != 0;
              final boolean _tmpIsLastEdgeValue12;
              final int _tmp_14;
              _tmp_14 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue12 = _tmp_14 != 0;
              final boolean _tmpIsPartOfContinuousListValue12;
              final int _tmp_15;
              _tmp_15 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue12 = _tmp_15 != 0;
              _result = new Message2(_tmpIdValue12,_tmpLocalIdValue12,_tmpCidValue12,_tmpFromUidValue12,_tmpFromCidValue12,_tmpNameValue12,_tmpType12,_tmpTextValue12,_tmpDataValue12,_tmpUploadValue12,_tmpNoticeItemIdValue12,_tmpNoticeTargetValue12,_tmpAttachmentsValue12,_tmpCreatedTimeValue12,_tmpUpdatedTimeValue12,_tmpStatusValue12,_tmpIsDeletedValue12,_tmpExpectedMsgFeeValue12,_tmpTargetReplyMessageIdValue12,_tmpChatMessageItemRepliedForValue12,_tmpExtraValue12,_tmpIsFirstEdgeValue12,_tmpIsLastEdgeValue12,_tmpIsPartOfContinuousListValue12);
            } else {
              // Emitting null lets a collector observe that the message has been deleted or has
              // not yet been stored.
              _result = null;
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // The pooled query is not released here, because finalize is responsible for it over the
          // stream's life.
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        return _result;
      }

      // This is the same deferred release as the list stream uses; the query is returned only at
      // finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the newest message of one conversation whose status equals the given state, and emits
  // null when none matches.
  @Override
  public Flow<Message2> observeLatestByState(final String cid, final String chatState) {
    // Combining the status match with `LIMIT 1` after ordering by createdTime newest first picks a
    // single row. For example, with two 'sent' rows at times 100 and 200, the row at 200 is
    // emitted.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT * \n"
            + "    FROM message \n"
            + "    WHERE cid = ? AND status = ? \n"
            + "    ORDER BY createdTime DESC LIMIT 1\n"
            + "        ", 2);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    // A null chatState is bound as NULL, so `status = NULL` never matches and the stream emits
    // only null.
    if (chatState == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatState);
    }
    // The stream re-runs on every change to the message table, even when the newest matching row
    // has not changed.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Message2 _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // LIMIT 1 guarantees that at most one row is read.
            if (_cursor.moveToFirst()) {
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _result = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
            } else {
              // No matching row produces a null emission, not an error.
              _result = null;
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The bound query is returned to the pool at finalization, as with the other streams.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the list of a conversation's messages whose status is anything other than 'sent',
  // newest first.
  @Override
  public Flow<List<Message2>> getUnsentMessagesFlow(final String cid) {
    // `status != 'sent'` is NULL for rows whose status is NULL, so those rows are left out here,
    // even though observeMessages lists them first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE cid = ? AND status != 'sent' ORDER BY createdTime DESC", 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // Each change to the message table re-runs the query, so a message drops out of the next
    // emission once its status becomes 'sent'.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Message2> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // The list starts with capacity for the row count, and an empty conversation gives an
            // empty list.
            _result = new ArrayList<Message2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message2 _item;
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _item = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The pooled query is returned only when this stream's callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up a message by its client-side localId within one conversation, and returns null when
  // there is none.
  @Override
  public Object getMessageByLocalId(final String cid, final String localId,
      final Continuation<? super Message2> continuation) {
    // The query has no ORDER BY. If several rows share the localId, which of them comes first is
    // not defined by this SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE cid = ? AND localId = ?", 2);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Message2 _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // Only the first matching row is turned into a Message2; any others are skipped.
            if (_cursor.moveToFirst()) {
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _result = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
            } else {
              // No match gives null, which existsByLocalId can also answer without building a
              // message.
              _result = null;
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          _statement.release();
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Runs the interface's default upsert body inside one Room transaction, so every write it
  // performs commits together or rolls back together. The default body's calls back into this DAO
  // join that same transaction.
  @Override
  public Object insertMessageMaintainingEdges(final Message2 message, final Continuation<? super Unit> continuation) {
    // withTransaction suspends until the lambda finishes, then commits; an exception from the
    // lambda rolls everything back and reaches the caller.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.insertMessageMaintainingEdges(message, __cont), continuation);
  }

  // Wraps the interface's default single-message insert in one transaction, so its steps are
  // atomic as a group.
  @Override
  public Object insert2(final Message2 message, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.insert2(message, __cont), continuation);
  }

  // Wraps the interface's default batch insert in one transaction, so a failure partway through
  // the list leaves no partial batch behind.
  @Override
  public Object insertMessagesWithAttachments(final List<Message2> messages,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.insertMessagesWithAttachments(messages, __cont), continuation);
  }

  // Reports whether any message with this cid and localId is stored, without reading any of its
  // columns.
  @Override
  public Object existsByLocalId(final String cid, final String localId,
      final Continuation<? super Boolean> continuation) {
    // EXISTS produces a single row with one column holding 1 when a match exists and 0 otherwise.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM message WHERE cid = ? AND localId = ?)", 2);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Boolean _result;
        try {
          try {
            // Index 0 is used directly because the query returns only one unnamed column.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              // 1 maps to true and 0 to false. A NULL value would give a null Boolean.
              _result = _tmp == null ? null : _tmp != 0;
            } else {
              // A null result is returned if the cursor has no row at all.
              _result = null;
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          _statement.release();
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Runs the interface's default list replacement inside one transaction, so readers never see the
  // list half-replaced.
  @Override
  public Object updateMessages(final List<Message2> messages,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.updateMessages(messages, __cont), continuation);
  }

  // Runs the interface's default single-message replacement as one atomic transaction.
  @Override
  public Object updateMessage(final Message2 message, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.updateMessage(message, __cont), continuation);
  }

  // Streams the newest message of one conversation that is still waiting to go out, meaning its
  // status is 'init' or 'sending'. It emits null when there is none.
  @Override
  public Flow<Message2> getLatestPendingMessageFlow(final String cid) {
    // The parentheses around the OR are needed. Without them, `cid = ? AND status = 'init' OR
    // status = 'sending'` would also match 'sending' rows from every other conversation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "    SELECT * \n"
            + "    FROM message \n"
            + "    WHERE cid = ? AND (status = 'init' OR status = 'sending') \n"
            + "    ORDER BY createdTime DESC LIMIT 1\n"
            + "        ", 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // Any write to the message table, including one that moves this row to 'sent', triggers a
    // re-run and a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"message"}, new Callable<Message2>() {
      @Override
      public Message2 call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Message2 _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // Only the newest pending row is read, because of LIMIT 1.
            if (_cursor.moveToFirst()) {
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _result = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
            } else {
              _result = null;
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The bound query is released when the stream's callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the messages of one conversation that are still 'init' or 'sending' after the given
  // timeout, newest first.
  @Override
  public Object getStalePendingMessages(final String cid, final int timeOutSec,
      final long currentTime, final Continuation<? super List<Message2>> continuation) {
    // A row counts as stale when createdTime plus timeOutSec times 1000 is earlier than
    // currentTime, so createdTime and currentTime are compared in the same unit, milliseconds. For
    // example, createdTime 1,000,000 with timeOutSec 30 gives 1,030,000, which is below
    // currentTime 1,040,000, so the row is returned. Rows with NULL createdTime never qualify.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n"
            + "        SELECT * \n"
            + "        FROM message\n"
            + "        WHERE cid = ?\n"
            + "        AND (status = 'init' OR status = 'sending')\n"
            + "        AND (createdTime + ? * 1000) < ? \n"
            + "        ORDER BY createdTime DESC\n"
            + "        ", 3);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    // The timeout is bound as a long and multiplied inside SQLite with 64-bit integers. A large
    // timeout such as 3,000,000 seconds yields 3,000,000,000 without the overflow that an int
    // multiplication would hit.
    _statement.bindLong(_argIndex, timeOutSec);
    _argIndex = 3;
    // currentTime is taken from the caller rather than from the database clock, so tests can pass
    // a fixed value.
    _statement.bindLong(_argIndex, currentTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This is a one-shot read with no transaction. It returns a snapshot and does not follow later
    // status changes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Message2> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
            final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfExpectedMsgFee = CursorUtil.getColumnIndexOrThrow(_cursor, "expectedMsgFee");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
            final int _cursorIndexOfIsFirstEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstEdge");
            final int _cursorIndexOfIsLastEdge = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastEdge");
            final int _cursorIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartOfContinuousList");
            // An empty list means no message of this conversation is both pending and past its
            // timeout.
            _result = new ArrayList<Message2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message2 _item;
              final String _tmpIdValue;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdValue = null;
              } else {
                _tmpIdValue = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalIdValue;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalIdValue = null;
              } else {
                _tmpLocalIdValue = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpCidValue;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCidValue = null;
              } else {
                _tmpCidValue = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpFromUidValue;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUidValue = null;
              } else {
                _tmpFromUidValue = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpFromCidValue;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCidValue = null;
              } else {
                _tmpFromCidValue = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpNameValue;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpNameValue = null;
              } else {
                _tmpNameValue = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpTextValue;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpTextValue = null;
              } else {
                _tmpTextValue = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              final RawJson _tmpDataValue = __converters.toRawJson(_tmp);
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpload)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfUpload);
              }
              final RawJson _tmpUploadValue = __converters.toRawJson(_tmp_1);
              final String _tmpNoticeItemIdValue;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemIdValue = null;
              } else {
                _tmpNoticeItemIdValue = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTargetValue;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTargetValue = null;
              } else {
                _tmpNoticeTargetValue = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfAttachments)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
              }
              final RawJson _tmpAttachmentsValue = __converters.toRawJson(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedTime);
              }
              final Instant _tmpCreatedTimeValue = __converters.fromEpochMillis(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdatedTime);
              }
              final Instant _tmpUpdatedTimeValue = __converters.fromEpochMillis(_tmp_4);
              final String _tmpStatusValue;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatusValue = null;
              } else {
                _tmpStatusValue = _cursor.getString(_cursorIndexOfStatus);
              }
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsDeleted);
              }
              final Boolean _tmpIsDeletedValue;
              if(_tmp_5 == null) {
                _tmpIsDeletedValue = null;
              } else {
                _tmpIsDeletedValue = _tmp_5 != 0;
              }
              final Integer _tmpExpectedMsgFeeValue;
              if (_cursor.isNull(_cursorIndexOfExpectedMsgFee)) {
                _tmpExpectedMsgFeeValue = null;
              } else {
                _tmpExpectedMsgFeeValue = _cursor.getInt(_cursorIndexOfExpectedMsgFee);
              }
              final String _tmpTargetReplyMessageIdValue;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageIdValue = null;
              } else {
                _tmpTargetReplyMessageIdValue = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedForValue = __converters.toRepliedFor(_tmp_6);
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfExtra)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfExtra);
              }
              final ChatMessageJsonExtra _tmpExtraValue = __converters.toChatMessageJsonExtra(_tmp_7);
              final boolean _tmpIsFirstEdgeValue;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsFirstEdge);
              _tmpIsFirstEdgeValue = _tmp_8 != 0;
              final boolean _tmpIsLastEdgeValue;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsLastEdge);
              _tmpIsLastEdgeValue = _tmp_9 != 0;
              final boolean _tmpIsPartOfContinuousListValue;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsPartOfContinuousList);
              _tmpIsPartOfContinuousListValue = _tmp_10 != 0;
              _item = new Message2(_tmpIdValue,_tmpLocalIdValue,_tmpCidValue,_tmpFromUidValue,_tmpFromCidValue,_tmpNameValue,_tmpType,_tmpTextValue,_tmpDataValue,_tmpUploadValue,_tmpNoticeItemIdValue,_tmpNoticeTargetValue,_tmpAttachmentsValue,_tmpCreatedTimeValue,_tmpUpdatedTimeValue,_tmpStatusValue,_tmpIsDeletedValue,_tmpExpectedMsgFeeValue,_tmpTargetReplyMessageIdValue,_tmpChatMessageItemRepliedForValue,_tmpExtraValue,_tmpIsFirstEdgeValue,_tmpIsLastEdgeValue,_tmpIsPartOfContinuousListValue);
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // As a one-shot read, it returns the query to the pool even on failure.
          _statement.release();
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Loads every attachment row stored for one message id, in no guaranteed order.
  @Override
  public Object getAttachmentsByMsgId(final String msgId,
      final Continuation<? super List<ChatAttachment>> continuation) {
    // Only msgId is matched. Attachment rows from different conversations that share a msgId are
    // all returned together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_attachments WHERE msgId = ?", 1);
    int _argIndex = 1;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ChatAttachment> _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
            final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfExpiresOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresOn");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfMsgDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDbId");
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
            // The list is pre-sized to the row count, and a message with no attachments gives an
            // empty list.
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChatAttachment _item;
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpMsgId;
              if (_cursor.isNull(_cursorIndexOfMsgId)) {
                _tmpMsgId = null;
              } else {
                _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
              }
              final int _tmpIdx;
              // idx is read with no null check, because the adapter always writes it as a number.
              _tmpIdx = _cursor.getInt(_cursorIndexOfIdx);
              final Integer _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpMediaType;
              if (_cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
              }
              final String _tmpFromCid;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCid = null;
              } else {
                _tmpFromCid = _cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              // expiresOn goes through the same nullable-number-to-Instant conversion as the
              // message time fields.
              final Instant _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final int _tmpPrice;
              // price is read as a primitive, matching its always-bound write.
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
              }
              // paid is restored in three states: NULL becomes null, 0 becomes false and any other
              // value becomes true.
              final Boolean _tmpPaid;
              if(_tmp_1 == null) {
                _tmpPaid = null;
              } else {
                _tmpPaid = _tmp_1 != 0;
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfData);
              }
              // The data text column is handed to the same converter the adapter used to write it.
              final RawJson _tmpData = __converters.toRawJson(_tmp_2);
              final String _tmpFromUid;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUid = null;
              } else {
                _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpNoticeItemId;
              if (_cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemId = null;
              } else {
                _tmpNoticeItemId = _cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTarget;
              if (_cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTarget = null;
              } else {
                _tmpNoticeTarget = _cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final long _tmpMsgDbId;
              // msgDbId and dbId are read as primitive longs. A dbId stored as NULL through nullif
              // is therefore not preserved as null on the way back.
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              // The argument order follows the 18 columns of the attachment insert.
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          _statement.release();
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Runs the interface's default per-conversation delete body inside one transaction, so all of
  // its steps take effect together.
  @Override
  public Object optimizeMessageStorage(final String cid, final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.optimizeMessageStorage(cid, __cont), continuation);
  }

  // Wraps the interface's default batch upsert in one transaction, so the whole list is applied
  // atomically.
  @Override
  public Object updateMessagesMaintainingEdges(final List<Message2> messages,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> MessageDao.super.updateMessagesMaintainingEdges(messages, __cont), continuation);
  }

  // Runs a caller-built query and maps every returned row to a Message2, tolerating projections
  // that leave out columns.
  @Override
  public Object getMessagesRaw(final androidx.sqlite.db.SupportSQLiteQuery query,
      final Continuation<? super List<Message2>> continuation) {
    // The same signal-and-execute pattern as the other one-shot reads. No transaction is used, and
    // the caller's query is not released here.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Message2>>() {
      @Override
      public List<Message2> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        // The caller's query object is passed straight through. Its SQL and bound arguments are
        // entirely the caller's responsibility, and they decide which columns exist.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        final List<Message2> _result;
        try {
          try {
            // The list is sized to the row count, as the fixed queries do.
            _result = new ArrayList<Message2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Message2 _item;
              // Each row goes through the lenient converter, which looks up columns per row
              // because the projection is not known in advance.
              _item = __entityCursorConverter_toTosChatMessage(_cursor);
              _result.add(_item);
            }
          } catch (Exception exc) {
            if (existingTransaction != null) {
              existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
              existingTransaction.setThrowable(exc);
            }
            throw exc;
          }
        } catch (Throwable t) {
          _cursor.close();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
          // The query belongs to the caller, so it is neither released nor reused by this method
          // on any path.
          throw t;
        }
        _cursor.close();
        if (existingTransaction != null) {
          existingTransaction.finish(SpanStatus.OK);
        }
        return _result;
      }
    }, continuation);
  }

  // Inserts a list with INSERT OR REPLACE and returns one row id per element, in input order, all
  // inside one transaction.
  @Override
  public Object insertMessages(final List<Message2> messages,
      final Continuation<? super List<Long>> continuation) {
    // Runs as a write in transaction mode, the same way as the other adapter writes.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        __db.beginTransaction();
        try {
          // The ids come back in the same order as the input list, so element 0's id is at index
          // 0. An empty input returns an empty list.
          List<Long> _result = __insertionAdapterOfMessage2.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Inserts or replaces one message and returns the row id SQLite assigned to the written row.
  @Override
  public Object insertMessage(final Message2 message,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final ISpan span = Sentry.getSpan();
        final ISpan existingTransaction;
        if (span == null) {
          existingTransaction = null;
        } else {
          ISpan child = span.startChild("db.sql.room", "to.valreza.android.db.MessageDao");
          existingTransaction = child;
        }
        __db.beginTransaction();
        try {
          // Because OR REPLACE deletes a conflicting row before inserting, the returned id belongs
          // to the newly written row.
          long _result = __insertionAdapterOfMessage2.insertAndReturnId(message);
          __db.setTransactionSuccessful();
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception exc) {
          if (existingTransaction != null) {
            existingTransaction.setStatus(SpanStatus.INTERNAL_ERROR);
            existingTransaction.setThrowable(exc);
          }
          throw exc;
        } finally {
          __db.endTransaction();
          if (existingTransaction != null) {
            existingTransaction.finish();
          }
        }
      }
    }, continuation);
  }

  // Converts the cursor's current row into a Message2 when the set of columns is not known in
  // advance, as for rawQuery. It does not move the cursor.
  public final Message2 __entityCursorConverter_toTosChatMessage(final Cursor cursor) {
    // An index of -1 is treated below as a column that is absent from the result. Every field
    // checks for this before reading, so a missing column never reaches a cursor read.
    final int columnIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int columnIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
    final int columnIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
    final int columnIndexOfFromUid = CursorUtil.getColumnIndex(cursor, "fromUid");
    final int columnIndexOfFromCid = CursorUtil.getColumnIndex(cursor, "fromCid");
    final int columnIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int columnIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
    final int columnIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
    final int columnIndexOfData = CursorUtil.getColumnIndex(cursor, "data");
    final int columnIndexOfUpload = CursorUtil.getColumnIndex(cursor, "upload");
    final int columnIndexOfNoticeItemId = CursorUtil.getColumnIndex(cursor, "noticeItemId");
    final int columnIndexOfNoticeTarget = CursorUtil.getColumnIndex(cursor, "noticeTarget");
    final int columnIndexOfAttachments = CursorUtil.getColumnIndex(cursor, "attachments");
    final int columnIndexOfCreatedTime = CursorUtil.getColumnIndex(cursor, "createdTime");
    final int columnIndexOfUpdatedTime = CursorUtil.getColumnIndex(cursor, "updatedTime");
    final int columnIndexOfStatus = CursorUtil.getColumnIndex(cursor, "status");
    final int columnIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
    final int columnIndexOfExpectedMsgFee = CursorUtil.getColumnIndex(cursor, "expectedMsgFee");
    final int columnIndexOfTargetReplyMessageId = CursorUtil.getColumnIndex(cursor, "targetReplyMessageId");
    final int columnIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndex(cursor, "chatMessageItemRepliedFor");
    final int columnIndexOfExtra = CursorUtil.getColumnIndex(cursor, "extra");
    final int columnIndexOfIsFirstEdge = CursorUtil.getColumnIndex(cursor, "isFirstEdge");
    final int columnIndexOfIsLastEdge = CursorUtil.getColumnIndex(cursor, "isLastEdge");
    final int columnIndexOfIsPartOfContinuousList = CursorUtil.getColumnIndex(cursor, "isPartOfContinuousList");
    // An absent or NULL column gives null for reference fields, and false for the three edge
    // flags. For example, a row from `SELECT id, cid FROM message` becomes a Message2 with id and
    // cid set, every other field null, and all flags false. Converted fields are passed to the
    // converter only when their column exists.
    return new Message2(
        columnIndexOfId == -1 || cursor.isNull(columnIndexOfId) ? null : cursor.getString(columnIndexOfId),
        columnIndexOfLocalId == -1 || cursor.isNull(columnIndexOfLocalId) ? null : cursor.getString(columnIndexOfLocalId),
        columnIndexOfCid == -1 || cursor.isNull(columnIndexOfCid) ? null : cursor.getString(columnIndexOfCid),
        columnIndexOfFromUid == -1 || cursor.isNull(columnIndexOfFromUid) ? null : cursor.getString(columnIndexOfFromUid),
        columnIndexOfFromCid == -1 || cursor.isNull(columnIndexOfFromCid) ? null : cursor.getString(columnIndexOfFromCid),
        columnIndexOfName == -1 || cursor.isNull(columnIndexOfName) ? null : cursor.getString(columnIndexOfName),
        columnIndexOfType == -1 || cursor.isNull(columnIndexOfType) ? null : cursor.getString(columnIndexOfType),
        columnIndexOfText == -1 || cursor.isNull(columnIndexOfText) ? null : cursor.getString(columnIndexOfText),
        columnIndexOfData == -1 ? null : __converters.toRawJson(columnIndexOfData == -1 || cursor.isNull(columnIndexOfData) ? null : cursor.getString(columnIndexOfData)),
        columnIndexOfUpload == -1 ? null : __converters.toRawJson(columnIndexOfUpload == -1 || cursor.isNull(columnIndexOfUpload) ? null : cursor.getString(columnIndexOfUpload)),
        columnIndexOfNoticeItemId == -1 || cursor.isNull(columnIndexOfNoticeItemId) ? null : cursor.getString(columnIndexOfNoticeItemId),
        columnIndexOfNoticeTarget == -1 || cursor.isNull(columnIndexOfNoticeTarget) ? null : cursor.getString(columnIndexOfNoticeTarget),
        columnIndexOfAttachments == -1 ? null : __converters.toRawJson(columnIndexOfAttachments == -1 || cursor.isNull(columnIndexOfAttachments) ? null : cursor.getString(columnIndexOfAttachments)),
        columnIndexOfCreatedTime == -1 ? null : __converters.fromEpochMillis(columnIndexOfCreatedTime == -1 || cursor.isNull(columnIndexOfCreatedTime) ? null : cursor.getLong(columnIndexOfCreatedTime)),
        columnIndexOfUpdatedTime == -1 ? null : __converters.fromEpochMillis(columnIndexOfUpdatedTime == -1 || cursor.isNull(columnIndexOfUpdatedTime) ? null : cursor.getLong(columnIndexOfUpdatedTime)),
        columnIndexOfStatus == -1 || cursor.isNull(columnIndexOfStatus) ? null : cursor.getString(columnIndexOfStatus),
        columnIndexOfIsDeleted == -1 ? null : (columnIndexOfIsDeleted == -1 || cursor.isNull(columnIndexOfIsDeleted) ? null : cursor.getInt(columnIndexOfIsDeleted)) == null ? null : (columnIndexOfIsDeleted == -1 || cursor.isNull(columnIndexOfIsDeleted) ? null : cursor.getInt(columnIndexOfIsDeleted)) != 0,
        columnIndexOfExpectedMsgFee != -1 && !cursor.isNull(columnIndexOfExpectedMsgFee) ? cursor.getInt(columnIndexOfExpectedMsgFee) : null,
        columnIndexOfTargetReplyMessageId != -1 && !cursor.isNull(columnIndexOfTargetReplyMessageId) ? cursor.getString(columnIndexOfTargetReplyMessageId) : null,
        columnIndexOfChatMessageItemRepliedFor == -1 ? null : __converters.toRepliedFor(columnIndexOfChatMessageItemRepliedFor == -1 || cursor.isNull(columnIndexOfChatMessageItemRepliedFor) ? null : cursor.getString(columnIndexOfChatMessageItemRepliedFor)),
        columnIndexOfExtra != -1 ? __converters.toChatMessageJsonExtra(columnIndexOfExtra == -1 || cursor.isNull(columnIndexOfExtra) ? null : cursor.getString(columnIndexOfExtra)) : null,
        columnIndexOfIsFirstEdge != -1 && cursor.getInt(columnIndexOfIsFirstEdge) != 0,
        columnIndexOfIsLastEdge != -1 && cursor.getInt(columnIndexOfIsLastEdge) != 0,
        columnIndexOfIsPartOfContinuousList != -1 && cursor.getInt(columnIndexOfIsPartOfContinuousList) != 0
    );
  }
}
