/*
 * Persists chat messages, their attachments, per-channel fetch bookkeeping and message
 * translations in a Room database, and reads them back as single entities, lists, paged data
 * sources, LiveData or Flow. Writes go through insertion adapters or shared prepared statements
 * that the constructor builds once, and each write runs inside one database transaction on Room's
 * coroutine executor. Reads bind their arguments first, run a cancellable query, and map every
 * cursor column through the shared Converters instance. Each database call opens a child Sentry
 * span when a parent span is active and closes it with OK or INTERNAL_ERROR. Paged online content
 * is built in two cursor passes, with one batched attachment query keyed by message dbId between
 * them.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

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

import org.threeten.bp.Instant;

import to.valreza.android.db.model.ChatOnlineContent;
import to.valreza.android.model.ChannelFetch;
import to.valreza.android.model.ChannelFetchInfo;
import to.valreza.android.model.ChatAttachment;
import to.valreza.android.model.ChatMessage;
import to.valreza.android.model.ChatMessageItemRepliedFor;
import to.valreza.android.model.ChatTranslation;
import to.valreza.android.utils.RawJson;

/**
 * Concrete DAO bound to one RoomDatabase. Every adapter and shared statement is created in the
 * constructor and reused by all later calls, and per-call state lives only in local variables and
 * acquired statements. Insert methods come in OR REPLACE and OR IGNORE flavours. Changing a
 * table's columns means updating both adapters for that table, every explicit column list, and
 * every cursor mapping that reads it.
 */
@SuppressWarnings("unchecked")
public final class ChatMessageDaoImpl extends ChatMessageDao {
  /**
   * Database that all statements, transactions and queries run against. Its invalidation tracker
   * also re-runs the LiveData and Flow queries in observeTranslation and observeTranslations
   * whenever chat_translations changes.
   */
  private final RoomDatabase __db;

  /**
   * Single converter instance shared by every bind and row mapping here. Instant values become
   * epoch-millisecond Longs, and RawJson and the replied-for value become text. Each result is
   * checked for null before binding, or after reading, and null maps to SQL NULL.
   */
  private final Converters __converters = new Converters();

  /**
   * OR REPLACE adapter for chat_attachments, used by insertAttachments. When a new row collides
   * with an existing one on a unique constraint, SQLite deletes the old row and writes the new one
   * in its place.
   */
  private final EntityInsertionAdapter<ChatAttachment> __insertionAdapterOfChatAttachment;

  /**
   * OR IGNORE adapter with the same columns, used by upsertAttachments. A colliding row stays as
   * stored, and the incoming values for it are silently dropped.
   */
  private final EntityInsertionAdapter<ChatAttachment> __insertionAdapterOfChatAttachment_1;

  /**
   * OR REPLACE adapter for channel_fetch_info, used by insertFetchInfos.
   */
  private final EntityInsertionAdapter<ChannelFetchInfo> __insertionAdapterOfChannelFetchInfo;

  /**
   * OR REPLACE adapter for chat_messages, used by upsertMessages. A conflicting stored row is
   * replaced by the incoming message.
   */
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  /**
   * OR IGNORE adapter for chat_messages, used by insertMessages. A conflicting stored row is kept,
   * and the row id reported for that message is -1.
   */
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage_1;

  /**
   * OR REPLACE adapter for chat_translations, used by insertTranslations. A repeated translation
   * that conflicts on a unique key overwrites the stored one.
   */
  private final EntityInsertionAdapter<ChatTranslation> __insertionAdapterOfChatTranslation;

  /**
   * Deletes chat_messages rows by dbId alone; used by deleteMessages.
   */
  private final EntityDeletionOrUpdateAdapter<ChatMessage> __deletionAdapterOfChatMessage;

  /**
   * UPDATE that rewrites the last-seen flag of a channel's currently flagged messages; bound and
   * run by resetLastSeenFlagByCid.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetLastSeenFlagByCid;

  /**
   * UPDATE that sets the last-seen flag on messages matched by id; run by
   * setLastSeenFlagByMessageId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetLastSeenFlagByMessageId;

  /**
   * DELETE of every attachment in one channel; run by deleteAttachmentsByCid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachmentsByCid;

  /**
   * DELETE of every translation in one channel; run by deleteTranslationsByCid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTranslationsByCid;

  /**
   * UPDATE that backdates the expiry of one unpaid attachment of a message; run by
   * expireChatAttachment.
   */
  private final SharedSQLiteStatement __preparedStmtOfExpireChatAttachment;

  /**
   * UPDATE that backdates the expiry of all unpaid attachments of a message; run by
   * expireAttachmentsByMessageId.
   */
  private final SharedSQLiteStatement __preparedStmtOfExpireAttachmentsByMessageId;

  /**
   * Builds all write adapters and shared statements against the given database. In every adapter,
   * the column list in createQuery and the bind indexes in bind must stay in step: bind index n
   * fills the nth column named. Inserting a column in the middle therefore means renumbering every
   * index after it.
   */
  public ChatMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatAttachment = new EntityInsertionAdapter<ChatAttachment>(__db) {
      @Override
      public String createQuery() {
        // The last placeholder is nullif(?, 0). An attachment whose dbId is still 0 is written
        // with a NULL dbId instead of a literal 0. Any other dbId is written as given and, under
        // OR REPLACE, replaces a row it conflicts with.
        return "INSERT OR REPLACE INTO `chat_attachments` (`cid`,`msgId`,`idx`,`total`,`type`,`mediaType`,`fromCid`,`status`,`expiresOn`,`price`,`paid`,`data`,`fromUid`,`noticeItemId`,`noticeTarget`,`createdOn`,`msgDbId`,`dbId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttachment value) {
        // Each nullable String field follows the same shape: a null getter result binds SQL NULL,
        // and anything else binds the text. The pattern repeats for msgId, type, mediaType,
        // fromCid, status, fromUid, noticeItemId and noticeTarget.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        // idx and price are primitive ints and always bind a number, 0 included. total is a
        // nullable Integer and binds NULL when absent.
        stmt.bindLong(3, value.getIdx());
        if (value.getTotal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaType());
        }
        if (value.getFromCid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromCid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        // expiresOn is stored as epoch milliseconds via toEpochMillis. The expiry filters in the
        // read queries and the two expire statements all compare against this column, so its unit
        // cannot change without changing them too.
        final Long _tmp = __converters.toEpochMillis(value.getExpiresOn());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.getPrice());
        // paid is a three-state Boolean mapped to 1, 0 or NULL. The expire statements treat NULL
        // like 0 and backdate it. The read filters let only paid=1 bypass the expiry check, so a
        // NULL paid is handled as unpaid in both places.
        final Integer _tmp_1;
        if (value.getPaid() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // The RawJson payload is serialized to text by fromRawJson; a null result binds NULL.
        final String _tmp_2 = __converters.fromRawJson(value.getData());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getFromUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFromUid());
        }
        if (value.getNoticeItemId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoticeTarget());
        }
        // createdOn is also stored as epoch milliseconds. The media queries order and range by it,
        // so an attachment with a NULL createdOn never satisfies their <, <= or > conditions.
        final Long _tmp_3 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        // msgDbId links the attachment to its message row's dbId. It is the key the relation
        // lookup in __fetchRelationshipchatAttachmentsAsChatAttachment matches on. It is a
        // primitive long and is always bound.
        stmt.bindLong(17, value.getMsgDbId());
        // Feeds the nullif placeholder: for example, dbId 0 stores NULL and dbId 42 stores 42.
        stmt.bindLong(18, value.getDbId());
      }
    };
    // OR IGNORE variant whose bind body is identical to the REPLACE adapter above. The two must be
    // edited together, or the same attachment would be written differently depending on which
    // method stored it.
    this.__insertionAdapterOfChatAttachment_1 = new EntityInsertionAdapter<ChatAttachment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `chat_attachments` (`cid`,`msgId`,`idx`,`total`,`type`,`mediaType`,`fromCid`,`status`,`expiresOn`,`price`,`paid`,`data`,`fromUid`,`noticeItemId`,`noticeTarget`,`createdOn`,`msgDbId`,`dbId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAttachment value) {
        // Binding order and null handling below mirror the REPLACE adapter field for field.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgId());
        }
        stmt.bindLong(3, value.getIdx());
        if (value.getTotal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotal());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMediaType());
        }
        if (value.getFromCid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFromCid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        final Long _tmp = __converters.toEpochMillis(value.getExpiresOn());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        stmt.bindLong(10, value.getPrice());
        final Integer _tmp_1;
        if (value.getPaid() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPaid() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final String _tmp_2 = __converters.fromRawJson(value.getData());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        if (value.getFromUid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFromUid());
        }
        if (value.getNoticeItemId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNoticeTarget());
        }
        final Long _tmp_3 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
        stmt.bindLong(17, value.getMsgDbId());
        stmt.bindLong(18, value.getDbId());
      }
    };
    // Writes one channel_fetch_info row per ChannelFetchInfo. getChannelFetch reads these rows
    // back by left-joining them to channels on cid.
    this.__insertionAdapterOfChannelFetchInfo = new EntityInsertionAdapter<ChannelFetchInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channel_fetch_info` (`cid`,`lastFetchedOn`,`recentItemCreatedOn`,`recentUpdatedOn`,`oldItemCursor`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelFetchInfo value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        // lastFetchedOn, recentItemCreatedOn and recentUpdatedOn are stored as epoch milliseconds
        // and bind NULL when the Instant is null. oldItemCursor is stored as plain text.
        final Long _tmp = __converters.toEpochMillis(value.getLastFetchedOn());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __converters.toEpochMillis(value.getRecentItemCreatedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = __converters.toEpochMillis(value.getRecentUpdatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_2);
        }
        if (value.getOldItemCursor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOldItemCursor());
        }
      }
    };
    // OR REPLACE adapter for messages, writing 21 columns; upsertMessages returns the row ids this
    // adapter produces.
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // dbId is the 15th placeholder and is wrapped in nullif like the attachment key, so a
        // message object with dbId 0 is written with a NULL dbId rather than 0.
        return "INSERT OR REPLACE INTO `chat_messages` (`cid`,`id`,`localId`,`fromUid`,`type`,`name`,`text`,`data`,`createdOn`,`updatedOn`,`fromCid`,`noticeItemId`,`noticeTarget`,`isDeleted`,`dbId`,`dbUpdatedOn`,`isLastSeenMessage`,`targetReplyMessageId`,`chatMessageItemRepliedFor`,`hideOnFromUser`,`forAlbum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // The text columns cid, id, localId, fromUid, type, name and text each bind NULL for a
        // null value and the string otherwise.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getFromUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromUid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        // data is serialized through fromRawJson, and createdOn and updatedOn through
        // toEpochMillis. Each binds NULL when its conversion yields null.
        final String _tmp = __converters.fromRawJson(value.getData());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final Long _tmp_1 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toEpochMillis(value.getUpdatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getFromCid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromCid());
        }
        if (value.getNoticeItemId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNoticeTarget());
        }
        // isDeleted, isLastSeenMessage and forAlbum are primitive booleans stored as 1 or 0 and
        // are never bound as NULL. resetLastSeenFlagByCid later selects rows by isLastSeenMessage
        // = 1.
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        // Bound into the nullif placeholder: a dbId of 0 stores NULL, and any other value is
        // stored as given.
        stmt.bindLong(15, value.getDbId());
        // dbUpdatedOn is stored as epoch milliseconds, or NULL when unset.
        final Long _tmp_4 = __converters.toEpochMillis(value.getDbUpdatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final int _tmp_5 = value.isLastSeenMessage() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.getTargetReplyMessageId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTargetReplyMessageId());
        }
        // The replied-for object is serialized to text by fromRepliedFor and read back by
        // toRepliedFor in the row mappings.
        final String _tmp_6 = __converters.fromRepliedFor(value.getChatMessageItemRepliedFor());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        // hideOnFromUser is a nullable Boolean and keeps three states: 1, 0 or NULL.
        final Integer _tmp_7;
        if (value.getHideOnFromUser() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHideOnFromUser() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        // forAlbum is the 21st column. The read paths restore it through setForAlbum, because the
        // ChatMessage constructor called there takes only the first 20 fields.
        final int _tmp_8 = value.getForAlbum() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
      }
    };
    // OR IGNORE twin of the message adapter above, used by insertMessages. Its bind code is
    // identical and must be kept identical.
    this.__insertionAdapterOfChatMessage_1 = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `chat_messages` (`cid`,`id`,`localId`,`fromUid`,`type`,`name`,`text`,`data`,`createdOn`,`updatedOn`,`fromCid`,`noticeItemId`,`noticeTarget`,`isDeleted`,`dbId`,`dbUpdatedOn`,`isLastSeenMessage`,`targetReplyMessageId`,`chatMessageItemRepliedFor`,`hideOnFromUser`,`forAlbum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // The same 21 bindings, in the same order, as in the REPLACE adapter.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getFromUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromUid());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText());
        }
        final String _tmp = __converters.fromRawJson(value.getData());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final Long _tmp_1 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.toEpochMillis(value.getUpdatedOn());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        if (value.getFromCid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromCid());
        }
        if (value.getNoticeItemId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNoticeItemId());
        }
        if (value.getNoticeTarget() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNoticeTarget());
        }
        final int _tmp_3 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        stmt.bindLong(15, value.getDbId());
        final Long _tmp_4 = __converters.toEpochMillis(value.getDbUpdatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        final int _tmp_5 = value.isLastSeenMessage() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        if (value.getTargetReplyMessageId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTargetReplyMessageId());
        }
        final String _tmp_6 = __converters.fromRepliedFor(value.getChatMessageItemRepliedFor());
        if (_tmp_6 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.getHideOnFromUser() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getHideOnFromUser() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_7);
        }
        final int _tmp_8 = value.getForAlbum() ? 1 : 0;
        stmt.bindLong(21, _tmp_8);
      }
    };
    // OR REPLACE adapter for chat_translations. All four columns are text, and each binds NULL
    // when absent.
    this.__insertionAdapterOfChatTranslation = new EntityInsertionAdapter<ChatTranslation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chat_translations` (`cid`,`id`,`locale`,`translation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTranslation value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocale());
        }
        if (value.getTranslation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTranslation());
        }
      }
    };
    // Deletion adapter that identifies a message by dbId only. Every other field of the passed
    // ChatMessage is ignored, so an object carrying a stale dbId deletes whatever row now has that
    // dbId.
    this.__deletionAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_messages` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Only dbId is bound; for a ChatMessage read from the database, this is its stored key.
        stmt.bindLong(1, value.getDbId());
      }
    };
    // Touches only rows of the channel whose flag is currently 1. For example, with false bound,
    // the two flagged rows of a channel become 0 and the rest of its messages are not rewritten.
    // With null bound, those same rows get NULL.
    this.__preparedStmtOfResetLastSeenFlagByCid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_messages SET isLastSeenMessage = ? WHERE cid = ? AND isLastSeenMessage = 1";
        return _query;
      }
    };
    // Matches on id only, with no channel condition, so every stored row carrying that message id
    // receives the new flag value.
    this.__preparedStmtOfSetLastSeenFlagByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE chat_messages SET isLastSeenMessage = ? WHERE id = ?";
        return _query;
      }
    };
    // Removes all attachment rows of a channel. A NULL cid matches nothing, because cid=NULL is
    // never true in SQL.
    this.__preparedStmtOfDeleteAttachmentsByCid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_attachments WHERE cid=?";
        return _query;
      }
    };
    // Removes all translation rows of a channel; the statement names only chat_translations.
    this.__preparedStmtOfDeleteTranslationsByCid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chat_translations WHERE cid=?";
        return _query;
      }
    };
    // Backdates expiresOn for one attachment, identified by message id and position, to a fixed
    // timestamp. strftime returns seconds, and the multiplication by 1000 brings the value to the
    // millisecond unit expiresOn is stored in. The paid condition leaves attachments with paid=1
    // unchanged, so purchased items keep their expiry.
    this.__preparedStmtOfExpireChatAttachment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE chat_attachments SET expiresOn = strftime('%s', '1900-01-01 00:00:00.000') * 1000\n"
                + "        WHERE msgId=? AND idx=? AND (paid=0 OR paid is NULL)\n"
                + "    ";
        return _query;
      }
    };
    // Same backdating as above, but for every unpaid attachment of the message at once. For
    // example, a message with three attachments, one of them paid=1, gets two rows updated.
    this.__preparedStmtOfExpireAttachmentsByMessageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        UPDATE chat_attachments SET expiresOn = strftime('%s', '1900-01-01 00:00:00.000') * 1000\n"
                + "        WHERE msgId=? AND (paid=0 OR paid is NULL)\n"
                + "    ";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converters need to be supplied from outside; the Converters instance used
   * here is created in the field initializer.
   */
  public static List<Class<?>> getRequiredTypeConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Inserts the attachments through the OR REPLACE adapter in one transaction.
   * CoroutinesRoom.execute with true runs the callable on Room's transaction path, and the
   * explicit begin/end pair makes the whole list commit or roll back together. An empty list
   * commits an empty transaction.
   */
  @Override
  public Object insertAttachments(final List<ChatAttachment> attachments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Tracing is optional: with no active Sentry span, span stays null and every span call
        // below is skipped.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        // The transaction opens before the first row is written, so a failure part way through the
        // list leaves none of the list stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatAttachment.insert(attachments);
          // Marked successful only after every row is written. If insert throws, this line is
          // skipped and endTransaction in the finally block rolls everything back.
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          // Failures are recorded on the span and then rethrown unchanged, so the caller's
          // coroutine receives the original exception.
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          // The transaction ends before the span finishes, so the traced duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Stores attachments through the OR IGNORE adapter in a single transaction. New attachments are
   * inserted, while any attachment conflicting with a stored row leaves that row exactly as it
   * was.
   */
  @Override
  public Object upsertAttachments(final List<ChatAttachment> attachments,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          // A unique-key conflict does not raise under OR IGNORE, so conflicts do not abort the
          // batch; any other error still rolls the whole batch back.
          __insertionAdapterOfChatAttachment_1.insert(attachments);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Writes the fetch bookkeeping rows in one transaction through the OR REPLACE adapter, so a new
   * entry replaces a conflicting stored one.
   */
  @Override
  public Object insertFetchInfos(final List<ChannelFetchInfo> fetchInfos,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelFetchInfo.insert(fetchInfos);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Inserts messages through the OR IGNORE adapter and returns one row id per input message, in
   * input order. A message skipped because it conflicts with a stored row yields -1, since no row
   * was inserted for it.
   */
  @Override
  public Object insertMessages(final List<ChatMessage> messages, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          // For example, inserting three messages where only the second already exists yields
          // [newId, -1, newId]. Callers can compare against -1 to tell which messages were
          // actually stored.
          List<Long> _result = __insertionAdapterOfChatMessage_1.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return _result;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Writes messages through the OR REPLACE adapter in one transaction and returns the row id
   * written for each message, in input order. A message that replaced a conflicting row gets the
   * id of the row written now.
   */
  @Override
  public Object upsertMessages(final List<ChatMessage> messages,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfChatMessage.insertAndReturnIdsList(messages);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return _result;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Stores translations in one transaction, replacing conflicting stored rows. Because
   * chat_translations is written, the invalidation tracker makes observeTranslation and
   * observeTranslations query again afterwards.
   */
  @Override
  public Object insertTranslations(final List<ChatTranslation> translations,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatTranslation.insert(translations);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Deletes the given messages by dbId in one transaction. handleMultiple runs the delete
   * statement once per message; a message whose dbId matches no row is simply a zero-row delete.
   */
  @Override
  public Object deleteMessages(final List<ChatMessage> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        __db.beginTransaction();
        try {
          __deletionAdapterOfChatMessage.handleMultiple(messages);
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
        }
      }
    }, $completion);
  }

  /**
   * Rewrites the last-seen flag of a channel's currently flagged messages. The arguments are bound
   * before the transaction opens, and the shared statement is acquired first so the finally block
   * can always release it.
   */
  @Override
  public Object resetLastSeenFlagByCid(final String cid, final Boolean isLastSeenMessage,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        // acquire hands out the shared compiled UPDATE. The release in the finally block returns
        // it, so the next call can reuse it instead of compiling the SQL again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetLastSeenFlagByCid.acquire();
        int _argIndex = 1;
        final Integer _tmp;
        // The Boolean argument maps to 1, 0 or NULL; true, false and null are each written as
        // given into the matched rows.
        if (isLastSeenMessage == null) {
          _tmp = null;
        } else {
          _tmp = isLastSeenMessage ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (cid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cid);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded; a channel with no flagged messages simply updates
          // nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          // Released after the transaction ends and the span finishes, on success and on failure
          // alike.
          __preparedStmtOfResetLastSeenFlagByCid.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets the last-seen flag on every row whose id equals the given id, within its own transaction.
   * A null id binds NULL, and id = NULL matches no row, so the call then changes nothing.
   */
  @Override
  public Object setLastSeenFlagByMessageId(final String id, final Boolean isLastSeenMessage,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetLastSeenFlagByMessageId.acquire();
        int _argIndex = 1;
        final Integer _tmp;
        if (isLastSeenMessage == null) {
          _tmp = null;
        } else {
          _tmp = isLastSeenMessage ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          __preparedStmtOfSetLastSeenFlagByMessageId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every attachment row whose cid equals the argument, in one transaction; a null cid
   * binds NULL and deletes nothing.
   */
  @Override
  public Object deleteAttachmentsByCid(final String cid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachmentsByCid.acquire();
        int _argIndex = 1;
        if (cid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          __preparedStmtOfDeleteAttachmentsByCid.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes the channel's translations in one transaction. This also triggers a re-query in any
   * observeTranslation or observeTranslations watching chat_translations.
   */
  @Override
  public Object deleteTranslationsByCid(final String cid,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTranslationsByCid.acquire();
        int _argIndex = 1;
        if (cid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          __preparedStmtOfDeleteTranslationsByCid.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Backdates the expiry of the attachment at position index of the given message, unless it is
   * paid. Both arguments bind NULL when null. A NULL on either side of msgId=? or idx=? matches no
   * row, so nothing changes in that case.
   */
  @Override
  public Object expireChatAttachment(final String messageId, final Integer index,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfExpireChatAttachment.acquire();
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
        _argIndex = 2;
        if (index == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, index);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          __preparedStmtOfExpireChatAttachment.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Backdates every unpaid attachment of the message in one statement. After this call, the read
   * filters that require a future expiresOn drop those attachments, while paid ones stay visible.
   */
  @Override
  public Object expireAttachmentsByMessageId(final String messageId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfExpireAttachmentsByMessageId.acquire();
        int _argIndex = 1;
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (span != null) span.setStatus(SpanStatus.OK);
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (span != null) {
            span.setStatus(SpanStatus.INTERNAL_ERROR);
            span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          __db.endTransaction();
          if (span != null) span.finish();
          __preparedStmtOfExpireAttachmentsByMessageId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Loads fetch bookkeeping for one channel by left-joining channels to channel_fetch_info on cid.
   * If no channel has that cid, the result is null. A channel with no fetch row still yields a
   * ChannelFetch whose fetch fields are null and whose lastItemCreatedOn comes from channels.
   */
  @Override
  public Object getChannelFetch(final String cid, final Continuation<? super ChannelFetch> $completion) {
    // The LEFT JOIN keeps the channel row even without fetch info. lastItemCreatedOn is taken from
    // channels; the other timestamps and oldItemCursor come from channel_fetch_info.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            C.cid AS cid, F.recentUpdatedOn AS recentUpdatedOn, C.lastItemCreatedOn AS lastItemCreatedOn,\n"
            + "            F.lastFetchedOn AS lastFetchedOn, F.recentItemCreatedOn AS recentItemCreatedOn, F.oldItemCursor AS oldItemCursor\n"
            + "        FROM channels AS C\n"
            + "        LEFT JOIN channel_fetch_info AS F ON C.cid = F.cid\n"
            + "        WHERE C.cid = ?\n"
            + "    ";
    // Acquires a pooled query sized for one argument. The callable below releases it after the
    // cursor is consumed, on success or failure.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // The cancellation signal lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs without opening a transaction, since it only reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelFetch>() {
      @Override
      public ChannelFetch call() throws Exception {
        // Tracing works as in the write methods. On success the span is finished with OK below; on
        // failure it is finished after the inner catch has set INTERNAL_ERROR.
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ChannelFetch _result;
        try {
          try {
            // Only the first row of the result is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              // Columns are read by position, 0 to 5 in SELECT order, so reordering the select
              // list requires renumbering these reads.
              if (_cursor.isNull(0)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(0);
              }
              final Instant _tmpRecentUpdatedOn;
              final Long _tmp;
              if (_cursor.isNull(1)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(1);
              }
              // Timestamps come back through fromEpochMillis. A NULL column, as happens for every
              // F column when the channel has no fetch row, hands null to the converter.
              _tmpRecentUpdatedOn = __converters.fromEpochMillis(_tmp);
              final Instant _tmpLastItemCreatedOn;
              final Long _tmp_1;
              if (_cursor.isNull(2)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(2);
              }
              _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final Instant _tmpLastFetchedOn;
              final Long _tmp_2;
              if (_cursor.isNull(3)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(3);
              }
              _tmpLastFetchedOn = __converters.fromEpochMillis(_tmp_2);
              final Instant _tmpRecentItemCreatedOn;
              final Long _tmp_3;
              if (_cursor.isNull(4)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(4);
              }
              _tmpRecentItemCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final String _tmpOldItemCursor;
              if (_cursor.isNull(5)) {
                _tmpOldItemCursor = null;
              } else {
                _tmpOldItemCursor = _cursor.getString(5);
              }
              // The constructor order differs from the select order: lastItemCreatedOn is the
              // second argument and recentUpdatedOn the fifth. The values are matched by meaning,
              // not by column position.
              _result = new ChannelFetch(_tmpCid,_tmpLastItemCreatedOn,_tmpLastFetchedOn,_tmpRecentItemCreatedOn,_tmpRecentUpdatedOn,_tmpOldItemCursor);
            } else {
              // No channel row with that cid: the result is null rather than an empty
              // ChannelFetch.
              _result = null;
            }
          } catch (java.lang.Exception _ex) {
            // Mapping errors are recorded on the span before being rethrown to the outer handler.
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          // On any failure, the cursor is closed, the span finished and the query returned to the
          // pool before rethrowing. The success path below does the same three steps after
          // mapping.
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        // Success finishes the span with OK explicitly, because the read paths do not set a status
        // earlier.
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Loads attachments for a map of message dbIds and appends each row to the list stored under its
   * msgDbId, mutating the map's lists in place. Keys without attachment rows keep whatever list
   * they held, and rows whose msgDbId is not a key are skipped. It is called from convertRows in
   * queryChatOnlineContents and opens no transaction of its own.
   */
  private void __fetchRelationshipchatAttachmentsAsChatAttachment(
      final LongSparseArray<ArrayList<ChatAttachment>> _map) {
    // Nothing to look up. Returning early also avoids building an IN list with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits bound variables, so large maps are queried in chunks of 999 keys
    if (_map.size() > 999) {
      // Worked example: 2,500 keys are copied into temporary maps of 999, 999 and 502 entries.
      // Each is passed back into this method, which takes the single-query path below since none
      // exceeds 999. The temporary maps hold the same list objects, so their appends land in the
      // original map.
      LongSparseArray<ArrayList<ChatAttachment>> _tmpInnerMap = new LongSparseArray<ArrayList<ChatAttachment>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // After exactly 999 copied entries, that chunk is queried and a fresh map is started for
        // the next keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipchatAttachmentsAsChatAttachment(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ChatAttachment>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk: for 2,500 keys this is the 502-entry remainder. For an
      // exact multiple such as 1,998 keys, the check is false and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipchatAttachmentsAsChatAttachment(_tmpInnerMap);
      }
      // The chunked branch has already filled every list, so the single-query path must not also
      // run on the full map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list names its columns explicitly, which is what makes the fixed positional
    // indexes 0 to 17 below valid.
    _stringBuilder.append("SELECT `cid`,`msgId`,`idx`,`total`,`type`,`mediaType`,`fromCid`,`status`,`expiresOn`,`price`,`paid`,`data`,`fromUid`,`noticeItemId`,`noticeTarget`,`createdOn`,`msgDbId`,`dbId` FROM `chat_attachments` WHERE `msgDbId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key. For 3 keys, the SQL ends in IN (?,?,?) and three longs are bound
    // at positions 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own index order, which for LongSparseArray is ascending by key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The lookup runs directly on __db, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // The key column is looked up by name; if it is missing, the method returns with every list
      // untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "msgDbId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCid = 0;
      final int _cursorIndexOfMsgId = 1;
      final int _cursorIndexOfIdx = 2;
      final int _cursorIndexOfTotal = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfMediaType = 5;
      final int _cursorIndexOfFromCid = 6;
      final int _cursorIndexOfStatus = 7;
      final int _cursorIndexOfExpiresOn = 8;
      final int _cursorIndexOfPrice = 9;
      final int _cursorIndexOfPaid = 10;
      final int _cursorIndexOfData = 11;
      final int _cursorIndexOfFromUid = 12;
      final int _cursorIndexOfNoticeItemId = 13;
      final int _cursorIndexOfNoticeTarget = 14;
      final int _cursorIndexOfCreatedOn = 15;
      final int _cursorIndexOfMsgDbId = 16;
      final int _cursorIndexOfDbId = 17;
      while (_cursor.moveToNext()) {
        // Every attachment row is routed by its msgDbId. The get returns the same list object held
        // in the map, so adding to it fills the result the caller reads afterwards.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ChatAttachment> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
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
          final Instant _tmpExpiresOn;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfExpiresOn);
          }
          // expiresOn and createdOn are read as epoch milliseconds; a NULL column hands null to
          // fromEpochMillis.
          _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
          final int _tmpPrice;
          _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
          final Boolean _tmpPaid;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfPaid)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
          }
          // paid maps back from 1, 0 or NULL to true, false or null; any nonzero integer reads as
          // true.
          _tmpPaid = _tmp_1 == null ? null : _tmp_1 != 0;
          final RawJson _tmpData;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfData)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfData);
          }
          // The data text is parsed back into RawJson; a NULL column passes null to toRawJson.
          _tmpData = __converters.toRawJson(_tmp_2);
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
          final Instant _tmpCreatedOn;
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
          final long _tmpMsgDbId;
          _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
          final long _tmpDbId;
          _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
          // Constructor arguments follow the column order of the select list exactly.
          final ChatAttachment _item_1 = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if mapping throws, so a failing chunk does not leave it open.
      _cursor.close();
    }
  }

  /**
   * Wraps a caller-supplied query in a paging factory. Each create() returns a new
   * LimitOffsetDataSource that pages the query with LIMIT and OFFSET. It is invalidated when
   * chat_attachments or chat_messages change, so a write to either table makes the pager reload.
   * The query supplies message columns and may add a prevCreatedOn column.
   */
  @Override
  public DataSource.Factory<Integer, ChatOnlineContent> queryChatOnlineContents(
      final SupportSQLiteQuery query) {
    return new DataSource.Factory<Integer, ChatOnlineContent>() {
      @Override
      public LimitOffsetDataSource<ChatOnlineContent> create() {
        return new LimitOffsetDataSource<ChatOnlineContent>(__db, query, false, true, "chat_attachments",
            "chat_messages") {
          // Maps one page of rows into ChatOnlineContent. A first pass gathers the page's message
          // dbIds, one batched lookup loads their attachments, and a second pass builds each
          // message and pairs it with its list.
          @Override
          protected List<ChatOnlineContent> convertRows(final Cursor cursor) {
            // Columns are looked up with getColumnIndex, which returns -1 instead of throwing,
            // because the query comes from the caller. Every field below falls back to null, false
            // or 0 when its column is absent.
            final int _cursorIndexOfPrevCreatedOn = CursorUtil.getColumnIndex(cursor, "prevCreatedOn");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndex(cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndex(cursor, "localId");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndex(cursor, "fromUid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndex(cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(cursor, "data");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndex(cursor, "createdOn");
            final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndex(cursor, "updatedOn");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndex(cursor, "fromCid");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndex(cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndex(cursor, "noticeTarget");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(cursor, "isDeleted");
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndex(cursor, "dbId");
            final int _cursorIndexOfDbUpdatedOn = CursorUtil.getColumnIndex(cursor, "dbUpdatedOn");
            final int _cursorIndexOfIsLastSeenMessage = CursorUtil.getColumnIndex(cursor, "isLastSeenMessage");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndex(cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndex(cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfHideOnFromUser = CursorUtil.getColumnIndex(cursor, "hideOnFromUser");
            final int _cursorIndexOfForAlbum = CursorUtil.getColumnIndex(cursor, "forAlbum");
            // Relation map from message dbId to its attachment list; it is shared by both passes
            // and the batched lookup.
            final LongSparseArray<ArrayList<ChatAttachment>> _collectionattachments = new LongSparseArray<ArrayList<ChatAttachment>>();
            // First pass: one empty list per distinct dbId. Two rows with the same dbId share one
            // list, and the lookup sees each key once.
            while (cursor.moveToNext()) {
              final long _key = cursor.getLong(_cursorIndexOfDbId);
              if (_collectionattachments.get(_key) == null) {
                _collectionattachments.put(_key, new ArrayList<ChatAttachment>());
              }
            }
            // Rewinds to before the first row so the second loop starts from the top again.
            // Without it, moveToNext would return false immediately and the page would come back
            // empty.
            cursor.moveToPosition(-1);
            // Fills the lists before any message is built, so the second pass needs only a map
            // lookup per row.
            __fetchRelationshipchatAttachmentsAsChatAttachment(_collectionattachments);
            final List<ChatOnlineContent> _res = new ArrayList<ChatOnlineContent>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Instant _tmpPrevCreatedOn;
              // prevCreatedOn is not a message column. It is read only when the query provides it,
              // and is passed separately to ChatOnlineContent.
              if (_cursorIndexOfPrevCreatedOn == -1) {
                _tmpPrevCreatedOn = null;
              } else {
                final Long _tmp;
                if (cursor.isNull(_cursorIndexOfPrevCreatedOn)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getLong(_cursorIndexOfPrevCreatedOn);
                }
                _tmpPrevCreatedOn = __converters.fromEpochMillis(_tmp);
              }
              final String _tmpCid;
              if (_cursorIndexOfCid == -1) {
                _tmpCid = null;
              } else {
                if (cursor.isNull(_cursorIndexOfCid)) {
                  _tmpCid = null;
                } else {
                  _tmpCid = cursor.getString(_cursorIndexOfCid);
                }
              }
              final String _tmpId;
              if (_cursorIndexOfId == -1) {
                _tmpId = null;
              } else {
                if (cursor.isNull(_cursorIndexOfId)) {
                  _tmpId = null;
                } else {
                  _tmpId = cursor.getString(_cursorIndexOfId);
                }
              }
              final String _tmpLocalId;
              if (_cursorIndexOfLocalId == -1) {
                _tmpLocalId = null;
              } else {
                if (cursor.isNull(_cursorIndexOfLocalId)) {
                  _tmpLocalId = null;
                } else {
                  _tmpLocalId = cursor.getString(_cursorIndexOfLocalId);
                }
              }
              final String _tmpFromUid;
              if (_cursorIndexOfFromUid == -1) {
                _tmpFromUid = null;
              } else {
                if (cursor.isNull(_cursorIndexOfFromUid)) {
                  _tmpFromUid = null;
                } else {
                  _tmpFromUid = cursor.getString(_cursorIndexOfFromUid);
                }
              }
              final String _tmpType;
              if (_cursorIndexOfType == -1) {
                _tmpType = null;
              } else {
                if (cursor.isNull(_cursorIndexOfType)) {
                  _tmpType = null;
                } else {
                  _tmpType = cursor.getString(_cursorIndexOfType);
                }
              }
              final String _tmpName;
              if (_cursorIndexOfName == -1) {
                _tmpName = null;
              } else {
                if (cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
              }
              final String _tmpText;
              if (_cursorIndexOfText == -1) {
                _tmpText = null;
              } else {
                if (cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
                } else {
                  _tmpText = cursor.getString(_cursorIndexOfText);
                }
              }
              final RawJson _tmpData;
              if (_cursorIndexOfData == -1) {
                _tmpData = null;
              } else {
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfData)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getString(_cursorIndexOfData);
                }
                _tmpData = __converters.toRawJson(_tmp_1);
              }
              final Instant _tmpCreatedOn;
              if (_cursorIndexOfCreatedOn == -1) {
                _tmpCreatedOn = null;
              } else {
                final Long _tmp_2;
                if (cursor.isNull(_cursorIndexOfCreatedOn)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getLong(_cursorIndexOfCreatedOn);
                }
                _tmpCreatedOn = __converters.fromEpochMillis(_tmp_2);
              }
              final Instant _tmpUpdatedOn;
              if (_cursorIndexOfUpdatedOn == -1) {
                _tmpUpdatedOn = null;
              } else {
                final Long _tmp_3;
                if (cursor.isNull(_cursorIndexOfUpdatedOn)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getLong(_cursorIndexOfUpdatedOn);
                }
                _tmpUpdatedOn = __converters.fromEpochMillis(_tmp_3);
              }
              final String _tmpFromCid;
              if (_cursorIndexOfFromCid == -1) {
                _tmpFromCid = null;
              } else {
                if (cursor.isNull(_cursorIndexOfFromCid)) {
                  _tmpFromCid = null;
                } else {
                  _tmpFromCid = cursor.getString(_cursorIndexOfFromCid);
                }
              }
              final String _tmpNoticeItemId;
              if (_cursorIndexOfNoticeItemId == -1) {
                _tmpNoticeItemId = null;
              } else {
                if (cursor.isNull(_cursorIndexOfNoticeItemId)) {
                  _tmpNoticeItemId = null;
                } else {
                  _tmpNoticeItemId = cursor.getString(_cursorIndexOfNoticeItemId);
                }
              }
              final String _tmpNoticeTarget;
              if (_cursorIndexOfNoticeTarget == -1) {
                _tmpNoticeTarget = null;
              } else {
                if (cursor.isNull(_cursorIndexOfNoticeTarget)) {
                  _tmpNoticeTarget = null;
                } else {
                  _tmpNoticeTarget = cursor.getString(_cursorIndexOfNoticeTarget);
                }
              }
              // Primitive fields cannot be null: isDeleted and isLastSeenMessage default to false,
              // and dbId to 0, when their columns are absent.
              final boolean _tmpIsDeleted;
              if (_cursorIndexOfIsDeleted == -1) {
                _tmpIsDeleted = false;
              } else {
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_4 != 0;
              }
              final long _tmpDbId;
              if (_cursorIndexOfDbId == -1) {
                _tmpDbId = 0;
              } else {
                _tmpDbId = cursor.getLong(_cursorIndexOfDbId);
              }
              final Instant _tmpDbUpdatedOn;
              if (_cursorIndexOfDbUpdatedOn == -1) {
                _tmpDbUpdatedOn = null;
              } else {
                final Long _tmp_5;
                if (cursor.isNull(_cursorIndexOfDbUpdatedOn)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getLong(_cursorIndexOfDbUpdatedOn);
                }
                _tmpDbUpdatedOn = __converters.fromEpochMillis(_tmp_5);
              }
              final boolean _tmpIsLastSeenMessage;
              if (_cursorIndexOfIsLastSeenMessage == -1) {
                _tmpIsLastSeenMessage = false;
              } else {
                final int _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfIsLastSeenMessage);
                _tmpIsLastSeenMessage = _tmp_6 != 0;
              }
              final String _tmpTargetReplyMessageId;
              if (_cursorIndexOfTargetReplyMessageId == -1) {
                _tmpTargetReplyMessageId = null;
              } else {
                if (cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                  _tmpTargetReplyMessageId = null;
                } else {
                  _tmpTargetReplyMessageId = cursor.getString(_cursorIndexOfTargetReplyMessageId);
                }
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedFor;
              if (_cursorIndexOfChatMessageItemRepliedFor == -1) {
                _tmpChatMessageItemRepliedFor = null;
              } else {
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
                }
                _tmpChatMessageItemRepliedFor = __converters.toRepliedFor(_tmp_7);
              }
              final Boolean _tmpHideOnFromUser;
              if (_cursorIndexOfHideOnFromUser == -1) {
                _tmpHideOnFromUser = null;
              } else {
                final Integer _tmp_8;
                if (cursor.isNull(_cursorIndexOfHideOnFromUser)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getInt(_cursorIndexOfHideOnFromUser);
                }
                _tmpHideOnFromUser = _tmp_8 == null ? null : _tmp_8 != 0;
              }
              final ChatMessage _tmpMessage;
              // ChatMessage takes the first 20 mapped fields. forAlbum is applied afterwards
              // through its setter, and only when the query returned that column.
              _tmpMessage = new ChatMessage(_tmpCid,_tmpId,_tmpLocalId,_tmpFromUid,_tmpType,_tmpName,_tmpText,_tmpData,_tmpCreatedOn,_tmpUpdatedOn,_tmpFromCid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpIsDeleted,_tmpDbId,_tmpDbUpdatedOn,_tmpIsLastSeenMessage,_tmpTargetReplyMessageId,_tmpChatMessageItemRepliedFor,_tmpHideOnFromUser);
              if (_cursorIndexOfForAlbum != -1) {
                _tmpMessage.setForAlbum(cursor.getInt(_cursorIndexOfForAlbum) != 0);
              }
              ArrayList<ChatAttachment> _tmpAttachments = null;
              // The dbId column is read again to find this row's attachment list. A missing entry
              // falls back to a new empty list, so the attachments of a ChatOnlineContent are
              // never null.
              final long _tmpKey_1 = cursor.getLong(_cursorIndexOfDbId);
              _tmpAttachments = _collectionattachments.get(_tmpKey_1);
              if (_tmpAttachments == null) {
                _tmpAttachments = new ArrayList<ChatAttachment>();
              }
              // Each row yields one item combining the message, its attachments and the optional
              // prevCreatedOn; isMine, chatProfile and isRepliedToOther take the class defaults.
              final ChatOnlineContent _item = new ChatOnlineContent(_tmpMessage,_tmpAttachments,_tmpPrevCreatedOn,false,null,false);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Runs the inherited updateChatOnlineContent inside one Room transaction via withTransaction.
   * Everything it writes commits together or, if it throws, rolls back together.
   */
  @Override
  public Object updateChatOnlineContent(final ChatOnlineContent item,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatMessageDaoImpl.super.updateChatOnlineContent(item, __cont), $completion);
  }

  /**
   * Runs the inherited insertChatOnlineContents with the given mode inside one transaction. Nested
   * DAO transactions started inside it take effect only when this outer one commits.
   */
  @Override
  public Object insertChatOnlineContents(final List<ChatOnlineContent> items,
      final InsertMode mode, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatMessageDaoImpl.super.insertChatOnlineContents(items, mode, __cont), $completion);
  }

  /**
   * Same wrapping for the inherited insertFetchedChatOnlineContents, which receives both the
   * content items and their fetch infos. A throw anywhere inside rolls back every write made
   * during the call.
   */
  @Override
  public Object insertFetchedChatOnlineContents(final List<ChatOnlineContent> items,
      final List<ChannelFetchInfo> fetchInfos, final InsertMode mode,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ChatMessageDaoImpl.super.insertFetchedChatOnlineContents(items, fetchInfos, mode, __cont), $completion);
  }

  /**
   * Loads one message by channel and message id, or returns null when none matches.
   */
  @Override
  public Object getChatMessage(final String cid, final String id,
      final Continuation<? super ChatMessage> $completion) {
    // LIMIT 1 caps the result at one row, even if several rows share the cid and id pair.
    final String _sql = "SELECT * FROM chat_messages WHERE cid = ? AND id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessage>() {
      @Override
      public ChatMessage call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ChatMessage _result;
        try {
          try {
            // Column indexes come from getColumnIndexOrThrow because SELECT * must yield every
            // entity column. A missing column fails the call instead of silently defaulting.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedOn");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCid");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "noticeTarget");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "dbId");
            final int _cursorIndexOfDbUpdatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "dbUpdatedOn");
            final int _cursorIndexOfIsLastSeenMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastSeenMessage");
            final int _cursorIndexOfTargetReplyMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetReplyMessageId");
            final int _cursorIndexOfChatMessageItemRepliedFor = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessageItemRepliedFor");
            final int _cursorIndexOfHideOnFromUser = CursorUtil.getColumnIndexOrThrow(_cursor, "hideOnFromUser");
            final int _cursorIndexOfForAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "forAlbum");
            // Only the first row is mapped, consistent with the LIMIT 1.
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocalId;
              if (_cursor.isNull(_cursorIndexOfLocalId)) {
                _tmpLocalId = null;
              } else {
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
              }
              final String _tmpFromUid;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUid = null;
              } else {
                _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final RawJson _tmpData;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp);
              final Instant _tmpCreatedOn;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final Instant _tmpUpdatedOn;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfUpdatedOn)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedOn);
              }
              _tmpUpdatedOn = __converters.fromEpochMillis(_tmp_2);
              final String _tmpFromCid;
              if (_cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCid = null;
              } else {
                _tmpFromCid = _cursor.getString(_cursorIndexOfFromCid);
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
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              // isDeleted and isLastSeenMessage are primitive: a stored 0 reads as false and any
              // other integer as true.
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              final Instant _tmpDbUpdatedOn;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDbUpdatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfDbUpdatedOn);
              }
              _tmpDbUpdatedOn = __converters.fromEpochMillis(_tmp_4);
              final boolean _tmpIsLastSeenMessage;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsLastSeenMessage);
              _tmpIsLastSeenMessage = _tmp_5 != 0;
              final String _tmpTargetReplyMessageId;
              if (_cursor.isNull(_cursorIndexOfTargetReplyMessageId)) {
                _tmpTargetReplyMessageId = null;
              } else {
                _tmpTargetReplyMessageId = _cursor.getString(_cursorIndexOfTargetReplyMessageId);
              }
              final ChatMessageItemRepliedFor _tmpChatMessageItemRepliedFor;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfChatMessageItemRepliedFor)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfChatMessageItemRepliedFor);
              }
              _tmpChatMessageItemRepliedFor = __converters.toRepliedFor(_tmp_6);
              final Boolean _tmpHideOnFromUser;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfHideOnFromUser)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfHideOnFromUser);
              }
              _tmpHideOnFromUser = _tmp_7 == null ? null : _tmp_7 != 0;
              // The constructor takes the first 20 fields; forAlbum follows through the setter on
              // the next line.
              _result = new ChatMessage(_tmpCid,_tmpId,_tmpLocalId,_tmpFromUid,_tmpType,_tmpName,_tmpText,_tmpData,_tmpCreatedOn,_tmpUpdatedOn,_tmpFromCid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpIsDeleted,_tmpDbId,_tmpDbUpdatedOn,_tmpIsLastSeenMessage,_tmpTargetReplyMessageId,_tmpChatMessageItemRepliedFor,_tmpHideOnFromUser);
              _result.setForAlbum(_cursor.getInt(_cursorIndexOfForAlbum) != 0);
            } else {
              // No message matched: null is returned rather than an exception.
              _result = null;
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Lists one message's attachments within one channel, newest createdOn first. For equal
   * createdOn, the highest idx comes first.
   */
  @Override
  public Object getAttachments(final String cid, final String msgId,
      final Continuation<? super List<ChatAttachment>> $completion) {
    // A row is kept if any of three conditions holds: paid=1, expiresOn is NULL, or expiresOn
    // exceeds the strftime value. A row with paid NULL or 0 and a set expiresOn must pass the time
    // comparison.
    final String _sql = "SELECT * FROM chat_attachments WHERE cid = ? AND msgId = ? AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now')) ORDER BY createdOn DESC, idx DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs on Room's executor without a transaction and can be cancelled through the
    // signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            // The list is presized to the cursor count. A message with no visible attachments
            // returns an empty list, never null.
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Instant _tmpExpiresOn;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              // The returned attachment keeps its stored expiresOn. Visibility was decided in SQL,
              // so callers see only rows that passed the filter at query time.
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_1 == null ? null : _tmp_1 != 0;
              final RawJson _tmpData;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_2);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Builds a paging factory over the visible attachments at one position of one message. The
   * statement is bound once here and shared by every data source the factory creates, so all of
   * them page the same cid, msgId and idx.
   */
  @Override
  public DataSource.Factory<Integer, ChatAttachment> querySingleMediaAlbumAsFactory(final String cid,
      final String msgId, final int idx) {
    // Compared with getAttachments, the WHERE clause adds idx=? and there is no ORDER BY, so rows
    // arrive in whatever order the database returns them.
    final String _sql = "SELECT * FROM chat_attachments WHERE cid = ? AND msgId = ? AND idx=?  AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    _argIndex = 3;
    // idx is a primitive int and always binds a number. cid and msgId bind NULL when null, which
    // then matches no row.
    _statement.bindLong(_argIndex, idx);
    return new DataSource.Factory<Integer, ChatAttachment>() {
      @Override
      public LimitOffsetDataSource<ChatAttachment> create() {
        // The data source is invalidated only by changes to chat_attachments, so new rows or
        // expiry updates there make the pager reload.
        return new LimitOffsetDataSource<ChatAttachment>(__db, _statement, false, true, "chat_attachments") {
          @Override
          protected List<ChatAttachment> convertRows(final Cursor cursor) {
            // Here the columns are required: getColumnIndexOrThrow fails the page if the query
            // result lacks any attachment column.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(cursor, "cid");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(cursor, "idx");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            final int _cursorIndexOfFromCid = CursorUtil.getColumnIndexOrThrow(cursor, "fromCid");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfExpiresOn = CursorUtil.getColumnIndexOrThrow(cursor, "expiresOn");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(cursor, "paid");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(cursor, "fromUid");
            final int _cursorIndexOfNoticeItemId = CursorUtil.getColumnIndexOrThrow(cursor, "noticeItemId");
            final int _cursorIndexOfNoticeTarget = CursorUtil.getColumnIndexOrThrow(cursor, "noticeTarget");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            final int _cursorIndexOfMsgDbId = CursorUtil.getColumnIndexOrThrow(cursor, "msgDbId");
            final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(cursor, "dbId");
            final List<ChatAttachment> _res = new ArrayList<ChatAttachment>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatAttachment _item;
              final String _tmpCid;
              if (cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpMsgId;
              if (cursor.isNull(_cursorIndexOfMsgId)) {
                _tmpMsgId = null;
              } else {
                _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
              }
              final int _tmpIdx;
              _tmpIdx = cursor.getInt(_cursorIndexOfIdx);
              final Integer _tmpTotal;
              if (cursor.isNull(_cursorIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = cursor.getInt(_cursorIndexOfTotal);
              }
              final String _tmpType;
              if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
              }
              final String _tmpMediaType;
              if (cursor.isNull(_cursorIndexOfMediaType)) {
                _tmpMediaType = null;
              } else {
                _tmpMediaType = cursor.getString(_cursorIndexOfMediaType);
              }
              final String _tmpFromCid;
              if (cursor.isNull(_cursorIndexOfFromCid)) {
                _tmpFromCid = null;
              } else {
                _tmpFromCid = cursor.getString(_cursorIndexOfFromCid);
              }
              final String _tmpStatus;
              if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
              }
              final Instant _tmpExpiresOn;
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final int _tmpPrice;
              _tmpPrice = cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_1;
              if (cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_1 == null ? null : _tmp_1 != 0;
              final RawJson _tmpData;
              final String _tmp_2;
              if (cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_2);
              final String _tmpFromUid;
              if (cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUid = null;
              } else {
                _tmpFromUid = cursor.getString(_cursorIndexOfFromUid);
              }
              final String _tmpNoticeItemId;
              if (cursor.isNull(_cursorIndexOfNoticeItemId)) {
                _tmpNoticeItemId = null;
              } else {
                _tmpNoticeItemId = cursor.getString(_cursorIndexOfNoticeItemId);
              }
              final String _tmpNoticeTarget;
              if (cursor.isNull(_cursorIndexOfNoticeTarget)) {
                _tmpNoticeTarget = null;
              } else {
                _tmpNoticeTarget = cursor.getString(_cursorIndexOfNoticeTarget);
              }
              final Instant _tmpCreatedOn;
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final long _tmpMsgDbId;
              _tmpMsgDbId = cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  /**
   * Fetches the visible attachments of one message at a set of positions. The IN list gets one
   * placeholder per element. For idx [0, 2, 5] the SQL reads idx in (?,?,?) and _argCount is 5:
   * cid and msgId take positions 1 and 2, and the indexes take 3 to 5.
   */
  @Override
  public Object getAttachmentsByIndexes(final String cid, final String msgId,
      final List<Integer> idx, final Continuation<? super List<ChatAttachment>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM chat_attachments WHERE cid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND msgId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND idx in (");
    final int _inputSize = idx.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The same visibility filter and newest-first ordering as in getAttachments follow the IN
    // list.
    _stringBuilder.append(") AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now')) ORDER BY createdOn DESC, idx DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    _argIndex = 3;
    // Indexes bind in list order. A null element binds NULL, which matches no row; a duplicate
    // only repeats a placeholder and does not duplicate results.
    for (Integer _item : idx) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatAttachment _item_1;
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
              final Instant _tmpExpiresOn;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_1 == null ? null : _tmp_1 != 0;
              final RawJson _tmpData;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_2);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item_1 = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item_1);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Returns the newest visible media attachments a given user sent in a channel, at most limit
   * rows. Both type filters must pass: type must be one of the four listed values and mediaType
   * one of the three. A row with type media but a NULL mediaType is therefore excluded.
   */
  @Override
  public Object getLatestMediaAttachments(final String cid, final String fromUid, final int limit,
      final Continuation<? super List<ChatAttachment>> $completion) {
    // The expiry check multiplies strftime('%s','now') by 1000 to compare the current time in
    // seconds with the millisecond expiresOn. At now = 5,000 seconds the bound is 5,000,000: an
    // unpaid attachment with expiresOn 4,999,000 is dropped, and one with 5,001,000 is kept.
    final String _sql = "\n"
            + "        SELECT * FROM chat_attachments WHERE cid = ?\n"
            + "        AND type in ('image', 'video', 'media', 'audio')\n"
            + "        AND fromUid = ?\n"
            + "        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)\n"
            + "        ORDER BY createdOn DESC, idx DESC LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    if (fromUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUid);
    }
    _argIndex = 3;
    // limit is bound as a number. Under SQLite's LIMIT rule, a negative value returns all matching
    // rows.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Instant _tmpExpiresOn;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_1 == null ? null : _tmp_1 != 0;
              final RawJson _tmpData;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_2);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Pages backwards from an inclusive point: rows with createdOn less than or equal to start,
   * newest first, at most limit. With createdOn values 10, 20, 30, 40, start 20 and limit 2, the
   * result is [20, 10].
   */
  @Override
  public Object getMediaAttachmentsUpTo(final String cid, final String fromUid,
      final Instant start, final int limit, final Continuation<? super List<ChatAttachment>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM chat_attachments WHERE cid = ? AND createdOn <= ?\n"
            + "        AND type in ('image', 'video', 'media', 'audio')\n"
            + "        AND fromUid = ?\n"
            + "        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)\n"
            + "        ORDER BY createdOn DESC, idx DESC LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    // start is converted to epoch milliseconds to match the stored createdOn. A null start binds
    // NULL, and the comparison then matches no row.
    final Long _tmp = __converters.toEpochMillis(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (fromUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUid);
    }
    _argIndex = 4;
    // The four placeholders are filled in SQL order: cid, start, fromUid, then limit. That is why
    // start binds at position 2, before fromUid.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Instant _tmpExpiresOn;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp_1);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
              final RawJson _tmpData;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_3);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Same as getMediaAttachmentsUpTo, but exclusive: createdOn must be strictly less than start.
   * With values 10, 20, 30, 40, start 20 and limit 2, the result is just [10], because the start
   * instant itself is excluded.
   */
  @Override
  public Object getMediaAttachmentsBefore(final String cid, final String fromUid,
      final Instant start, final int limit, final Continuation<? super List<ChatAttachment>> $completion) {
    final String _sql = "\n"
            + "        SELECT * FROM chat_attachments WHERE cid = ? AND createdOn < ?\n"
            + "        AND type in ('image', 'video', 'media', 'audio')\n"
            + "        AND fromUid = ?\n"
            + "        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)\n"
            + "        ORDER BY createdOn DESC, idx DESC LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    // As in the inclusive variant, a null start binds NULL and yields an empty list.
    final Long _tmp = __converters.toEpochMillis(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (fromUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Instant _tmpExpiresOn;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp_1);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
              final RawJson _tmpData;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_3);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Pages forwards: rows strictly after start, sorted oldest first, so LIMIT keeps the ones
   * nearest to start. With values 10, 20, 30, 40, start 20 and limit 1, the result is [30]. This
   * list is ascending, unlike the other media queries.
   */
  @Override
  public Object getMediaAttachmentsAfter(final String cid, final String fromUid,
      final Instant start, final int limit, final Continuation<? super List<ChatAttachment>> $completion) {
    // Ordering by createdOn and then idx ascending is what makes LIMIT cut off the far end rather
    // than the near end.
    final String _sql = "\n"
            + "        SELECT * FROM chat_attachments WHERE cid = ? AND createdOn > ?\n"
            + "        AND type in ('image', 'video', 'media', 'audio')\n"
            + "        AND fromUid = ?\n"
            + "        AND mediaType in ('image', 'video', 'audio') AND (paid=1 OR expiresOn is NULL OR expiresOn > strftime('%s','now') * 1000)\n"
            + "        ORDER BY createdOn, idx LIMIT ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 2;
    final Long _tmp = __converters.toEpochMillis(start);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (fromUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fromUid);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatAttachment>>() {
      @Override
      public List<ChatAttachment> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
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
            _result = new ArrayList<ChatAttachment>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
              final Instant _tmpExpiresOn;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfExpiresOn);
              }
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp_1);
              final int _tmpPrice;
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
              final Boolean _tmpPaid;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPaid)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfPaid);
              }
              _tmpPaid = _tmp_2 == null ? null : _tmp_2 != 0;
              final RawJson _tmpData;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfData);
              }
              _tmpData = __converters.toRawJson(_tmp_3);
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
              final Instant _tmpCreatedOn;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              _tmpCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final long _tmpMsgDbId;
              _tmpMsgDbId = _cursor.getLong(_cursorIndexOfMsgDbId);
              final long _tmpDbId;
              _tmpDbId = _cursor.getLong(_cursorIndexOfDbId);
              _item = new ChatAttachment(_tmpCid,_tmpMsgId,_tmpIdx,_tmpTotal,_tmpType,_tmpMediaType,_tmpFromCid,_tmpStatus,_tmpExpiresOn,_tmpPrice,_tmpPaid,_tmpData,_tmpFromUid,_tmpNoticeItemId,_tmpNoticeTarget,_tmpCreatedOn,_tmpMsgDbId,_tmpDbId);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Watches the translation of one message in one locale as LiveData. The query re-runs whenever
   * chat_translations is invalidated, and each run posts the first matching row, or null when
   * there is none.
   */
  @Override
  public LiveData<ChatTranslation> observeTranslation(final String locale, final String cid,
      final String id) {
    final String _sql = "SELECT * FROM chat_translations WHERE locale = ? AND cid = ? AND id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The statement is bound once and reused by every re-run. That is why it is not released after
    // each query, only in finalize below.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat_translations"}, false, new Callable<ChatTranslation>() {
      @Override
      public ChatTranslation call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ChatTranslation _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
            // Only the first matching row is mapped.
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpTranslation;
              if (_cursor.isNull(_cursorIndexOfTranslation)) {
                _tmpTranslation = null;
              } else {
                _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
              }
              _result = new ChatTranslation(_tmpCid,_tmpId,_tmpLocale,_tmpTranslation);
            } else {
              _result = null;
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          // Unlike the one-shot reads, the failure path here does not release the statement,
          // because later re-runs still need it.
          _cursor.close();
          if (span != null) span.finish();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        return _result;
      }

      // Releases the pooled statement once the callable itself is garbage collected, after the
      // LiveData no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the full list of translations for a channel and locale, re-querying on every
   * chat_translations change. An empty list is emitted when none exist.
   */
  @Override
  public Flow<List<ChatTranslation>> observeTranslations(final String locale, final String cid) {
    final String _sql = "SELECT * FROM chat_translations WHERE locale = ? AND cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // createFlow with false runs each query outside a transaction, and the same bound statement
    // backs every emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chat_translations"}, new Callable<List<ChatTranslation>>() {
      @Override
      public List<ChatTranslation> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ChatTranslation> _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
            _result = new ArrayList<ChatTranslation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ChatTranslation _item;
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final String _tmpTranslation;
              if (_cursor.isNull(_cursorIndexOfTranslation)) {
                _tmpTranslation = null;
              } else {
                _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
              }
              _item = new ChatTranslation(_tmpCid,_tmpId,_tmpLocale,_tmpTranslation);
              _result.add(_item);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        return _result;
      }

      // The statement outlives each emission and is released only here, when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns which of the given message ids already have a stored translation for the locale and
   * channel. Only ids present in the table come back, in database order rather than input order.
   * For ids [a, b, c] with only b stored, the result is [b].
   */
  @Override
  public Object queryTranslationIds(final String locale, final String cid, final List<String> ids,
      final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM chat_translations WHERE locale = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND cid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    // One placeholder per id: _argCount is 2 plus the list size, and the ids bind from position 3
    // onward.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    _argIndex = 3;
    // A null id binds NULL and can never match, so it does not appear in the result.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.ChatMessageDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<String> _result;
        try {
          try {
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item_1;
              // The single selected column, id, is read at position 0.
              if (_cursor.isNull(0)) {
                _item_1 = null;
              } else {
                _item_1 = _cursor.getString(0);
              }
              _result.add(_item_1);
            }
          } catch (java.lang.Exception _ex) {
            if (span != null) {
              span.setStatus(SpanStatus.INTERNAL_ERROR);
              span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _t) {
          _cursor.close();
          if (span != null) span.finish();
          _statement.release();
          throw _t;
        }
        _cursor.close();
        if (span != null) span.finish(SpanStatus.OK);
        _statement.release();
        return _result;
      }
    }, $completion);
  }
}
