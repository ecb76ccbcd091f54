/*
 * Implements the channel DAO on Room, keeping per-user channel rows in the channels table,
 * per-channel extra info in channel_extra_info and key/value pairs in kvstore. Writes are
 * suspending calls run through CoroutinesRoom.execute, and each one opens its own explicit
 * transaction around a reusable adapter or statement. Reads come in four forms: run once, exposed
 * as LiveData, exposed as a Flow, or served through a paged factory. All but the one-shot reads
 * run their query again when the watched table is invalidated. Fields pass through one shared
 * Converters instance for lists, instants, JSON and last-seen items, and booleans are stored as 1
 * or 0. Every database call is bracketed by an optional object from Sentry.getSpan(), and the database
 * work is the same whether or not that object exists.
 */
package to.valreza.android.db;

import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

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
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SpanStatus;
import io.sentry.Sentry;
import io.sentry.ISpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.Instant;

import to.valreza.android.db.model.ChannelEntity;
import to.valreza.android.model.ChannelExtraInfo;
import to.valreza.android.model.KeyValue;
import to.valreza.android.model.LastSeenItem;
import to.valreza.android.utils.RawJson;

/**
 * Extends ChannelDao and fills in its abstract queries. The adapters and shared statements are
 * built once in the constructor and reused by every later call on this instance, so they live as
 * long as the DAO object.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ChannelDaoImpl extends ChannelDao {
  // The database that every adapter, statement and query here runs against. Transactions are begun
  // and ended on it directly, and its invalidation tracker drives observeChannel and
  // observeDirectChannelCids.
  public final RoomDatabase db;

  // Used by insertChannels to write whole ChannelEntity rows with INSERT OR REPLACE.
  // Because every column is supplied, a row that conflicts on a unique key is replaced entirely
  // with the entity's values.
  public final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  // Upserts kvstore rows the same way, and is only used alongside the channel adapter inside
  // insertChannels.
  public final EntityInsertionAdapter<KeyValue> __insertionAdapterOfKeyValue;

  // Upserts one channel_extra_info row per insertChannelExtraInfo call. A committed write through it
  // makes the observeChannelExtraInfo Flow query again.
  public final EntityInsertionAdapter<ChannelExtraInfo> __insertionAdapterOfChannelExtraInfo;

  // Used by deleteChannels. Only the cid and myUid of each entity matter; all its other fields are
  // ignored when choosing the row to delete.
  public final EntityDeletionOrUpdateAdapter<ChannelEntity> __deletionAdapterOfChannelEntity;

  // Shared UPDATE for the muted flag. acquire() hands out the compiled statement and release()
  // must give it back, otherwise the next call compiles a fresh one instead of reusing it.
  public final SharedSQLiteStatement __preparedStmtOfMute;

  // Shared UPDATE for the hidden flag, with the same acquire/release rule as the mute statement.
  // updateHidden is its only user here.
  public final SharedSQLiteStatement __preparedStmtOfHide;

  // Shared UPDATE with no placeholders, run by resetScreening. Because it binds nothing, acquiring and
  // releasing it is all a caller needs to do.
  public final SharedSQLiteStatement __preparedStmtOfClearScreened;

  // One Converters instance serves every adapter and read in this class, mapping lists, Instants,
  // RawJson and LastSeenItem to and from column values.
  public final Converters __converters = new Converters();

  // Only creates the statement holders. Each SQL string is returned from createQuery, which Room's
  // statement classes call when a statement is first compiled, so nothing is compiled during
  // construction.
  public ChannelDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind indexes used below: the n-th column is bound at index n,
        // 26 in all. Adding a column therefore means extending the list, adding a ?, and binding
        // it at the matching index. OR REPLACE drops a conflicting row and inserts the new one, so
        // flags that updateMuted, updateHidden or updateScreenedChannels changed are overwritten by whatever the
        // entity carries.
        return "INSERT OR REPLACE INTO `channels` (`cid`,`type`,`myUid`,`otherUid`,`uids`,`createdOn`,`hasUnreadItem`,`lastItem`,`lastItemCreatedOn`,`lastItemFromUid`,`lastSeenItem`,`lastSeenItemCreatedOn`,`isBookmarked`,`isHidden`,`isMuted`,`isOfficial`,`isOpen`,`isPrimary`,`modifiedOn`,`realModifiedOn`,`isChatBot`,`misaToUid`,`hasPendingPurchaseConfirm`,`isScreened`,`isPinned`,`pinnedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelEntity entity) {
        if (entity.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCid());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getMyUid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMyUid());
        }
        if (entity.getOtherUid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOtherUid());
        }
        // The uid list goes into one text column as the String that Converters.fromStringList
        // returns. When the converter returns null, the column gets NULL rather than an empty
        // string.
        final String _tmp = __converters.fromStringList(entity.getUids());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // createdOn is stored as the Long from toEpochMillis and bound with bindLong, so the
        // column holds an integer. A null result from the converter is stored as NULL.
        final Long _tmp_1 = __converters.toEpochMillis(entity.getCreatedOn());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
        // hasUnreadItem is a primitive boolean, so this adapter never writes NULL here: true
        // becomes 1 and false becomes 0. pageUnreadCids selects rows where this column
        // equals 1.
        final int _tmp_2 = entity.getHasUnreadItem() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // The entity's getLastItemJson value fills the lastItem column as the text that
        // fromRawJson produces. Reads rebuild it with toRawJson, so both converter directions must
        // stay compatible with rows already stored.
        final String _tmp_3 = __converters.fromRawJson(entity.getLastItemJson());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        final Long _tmp_4 = __converters.toEpochMillis(entity.getLastItemCreatedOn());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_4);
        }
        if (entity.getLastItemFromUid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLastItemFromUid());
        }
        // lastSeenItem is kept as the String from fromLastSeenItem, and reads turn it back with
        // toLastSeenItem.
        final String _tmp_5 = __converters.fromLastSeenItem(entity.getLastSeenItem());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        // Like createdOn, this instant is stored as epoch-millisecond integers or NULL.
        final Long _tmp_6 = __converters.toEpochMillis(entity.getLastSeenItemCreatedOn());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_6);
        }
        // Indexes 13 to 18 are six primitive flags, each bound as 1 or 0 with no null case.
        final int _tmp_7 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(13, _tmp_7);
        final int _tmp_8 = entity.isHidden() ? 1 : 0;
        statement.bindLong(14, _tmp_8);
        final int _tmp_9 = entity.isMuted() ? 1 : 0;
        statement.bindLong(15, _tmp_9);
        final int _tmp_10 = entity.isOfficial() ? 1 : 0;
        statement.bindLong(16, _tmp_10);
        final int _tmp_11 = entity.isOpen() ? 1 : 0;
        statement.bindLong(17, _tmp_11);
        // The entity's isPrimary feeds the column named isPrimary. Reads map that same column
        // back through _cursorIndexOfIsPrimaryValue.
        final int _tmp_12 = entity.isPrimary() ? 1 : 0;
        statement.bindLong(18, _tmp_12);
        // modifiedOn and realModifiedOn are two separate timestamp columns, each converted
        // independently and stored as NULL when the converter returns null.
        final Long _tmp_13 = __converters.toEpochMillis(entity.getModifiedOn());
        if (_tmp_13 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_13);
        }
        final Long _tmp_14 = __converters.toEpochMillis(entity.getRealModifiedOn());
        if (_tmp_14 == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, _tmp_14);
        }
        // isChatBot is a nullable Boolean. The getter is checked for null before the ternary
        // because unboxing null there would throw a NullPointerException. As a result, null, true
        // and false become NULL, 1 and 0.
        final Integer _tmp_15;
        if (entity.isChatBot() == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = entity.isChatBot() ? 1 : 0;
        }
        if (_tmp_15 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_15);
        }
        if (entity.getMisaToUid() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getMisaToUid());
        }
        final Integer _tmp_16;
        if (entity.getHasPendingPurchaseConfirm() == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = entity.getHasPendingPurchaseConfirm() ? 1 : 0;
        }
        if (_tmp_16 == null) {
          statement.bindNull(23);
        } else {
          statement.bindLong(23, _tmp_16);
        }
        final Integer _tmp_17;
        // isScreened keeps three states. A NULL stored here is never matched by the
        // isScreened = 0 filters in pageUnreadCids and observeDirectChannelCids, because NULL = 0
        // is not true in SQL.
        if (entity.isScreened() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = entity.isScreened() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(24);
        } else {
          statement.bindLong(24, _tmp_17);
        }
        // isPinned is primitive, so it is always stored as 1 or 0, while its companion
        // pinnedTime at index 26 may be NULL.
        final int _tmp_18 = entity.isPinned() ? 1 : 0;
        statement.bindLong(25, _tmp_18);
        final Long _tmp_19 = __converters.toEpochMillis(entity.getPinnedTime());
        if (_tmp_19 == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, _tmp_19);
        }
      }
    };
    this.__insertionAdapterOfKeyValue = new EntityInsertionAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // Replaces any kvstore row that conflicts on a unique key. The three columns are bound at
        // indexes 1, 2 and 3 in the same order.
        return "INSERT OR REPLACE INTO `kvstore` (`key`,`valueJson`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final KeyValue entity) {
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        // valueJson is bound as the text the entity holds, with no converter in between.
        if (entity.getValueJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValueJson());
        }
        // updatedAt goes through the same epoch-millis converter as the channel timestamps.
        final Long _tmp = __converters.toEpochMillis(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfChannelExtraInfo = new EntityInsertionAdapter<ChannelExtraInfo>(__db) {
      @Override
      public String createQuery() {
        // Lists 18 columns, which fixes indexes 1 to 18 in bind below. Every value except cid
        // comes from a boxed field and may be stored as NULL.
        return "INSERT OR REPLACE INTO `channel_extra_info` (`cid`,`accountBlocked`,`sendPermission`,`dmConditionAllowDm`,`dmConditionHasDmPrice`,`dmConditionDmPrice`,`dmConditionFreeMsgCount`,`dmConditionTarget`,`freeMsgRemaining`,`notice`,`certified`,`bgImageUrl`,`updatedAt`,`isUnfolloweeMessageAllowed`,`isOpponentFollowing`,`isFollowingOpponent`,`isOpponentCeleb`,`isChatBot`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelExtraInfo entity) {
        if (entity.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCid());
        }
        // Each nullable Boolean is first mapped to a nullable Integer (null, 1 or 0). Only then is
        // it bound, with bindNull or bindLong, so a missing value stays NULL instead of turning
        // into false.
        final Integer _tmp;
        if (entity.getAccountBlocked() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getAccountBlocked() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getSendPermission() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getSendPermission() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getDmConditionAllowDm() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getDmConditionAllowDm() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getDmConditionHasDmPrice() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getDmConditionHasDmPrice() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        // dmConditionDmPrice is a boxed number. The null check comes first because passing null to
        // bindLong would unbox it and throw. Otherwise the value is widened to long.
        if (entity.getDmConditionDmPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDmConditionDmPrice());
        }
        if (entity.getDmConditionFreeMsgCount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDmConditionFreeMsgCount());
        }
        // dmConditionTarget is bound as plain text with no converter, so any string, including an
        // empty one, is stored as given.
        if (entity.getDmConditionTarget() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDmConditionTarget());
        }
        if (entity.getFreeMsgRemaining() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFreeMsgRemaining());
        }
        if (entity.getNotice() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNotice());
        }
        final Integer _tmp_4;
        if (entity.getCertified() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getCertified() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_4);
        }
        if (entity.getBgImageUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getBgImageUrl());
        }
        // updatedAt is stored in epoch milliseconds, matching fromEpochMillis on the read side in
        // observeChannelExtraInfo.
        final Long _tmp_5 = __converters.toEpochMillis(entity.getUpdatedAt());
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        // The four follow-related flags at indexes 14 to 17 and isChatBot at 18 all use the same
        // null/1/0 mapping.
        final Integer _tmp_6;
        if (entity.isUnfolloweeMessageAllowed() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.isUnfolloweeMessageAllowed() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_6);
        }
        final Integer _tmp_7;
        if (entity.isOpponentFollowing() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = entity.isOpponentFollowing() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_7);
        }
        final Integer _tmp_8;
        if (entity.isFollowingOpponent() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = entity.isFollowingOpponent() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, _tmp_8);
        }
        final Integer _tmp_9;
        if (entity.isOpponentCeleb() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.isOpponentCeleb() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_9);
        }
        final Integer _tmp_10;
        if (entity.isChatBot() == null) {
          _tmp_10 = null;
        } else {
          _tmp_10 = entity.isChatBot() ? 1 : 0;
        }
        if (_tmp_10 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_10);
        }
      }
    };
    this.__deletionAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // Both cid and myUid must match, so the same cid stored for another user is left alone. If
        // either value is null, NULL is bound, and = NULL matches no row, so that entity deletes
        // nothing.
        return "DELETE FROM `channels` WHERE `cid` = ? AND `myUid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ChannelEntity entity) {
        if (entity.getCid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCid());
        }
        if (entity.getMyUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMyUid());
        }
      }
    };
    // Placeholders are ordered as the new flag at 1, myUid at 2 and cid at 3, and updateMuted binds
    // in exactly that order.
    this.__preparedStmtOfMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET isMuted = ? WHERE myUid = ? AND cid = ?";
        return _query;
      }
    };
    // Same placeholder layout as the mute statement, with the value written to isHidden instead.
    this.__preparedStmtOfHide = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET isHidden = ? WHERE myUid = ? AND cid = ?";
        return _query;
      }
    };
    // The explicit is null test is needed because isScreened != 0 evaluates to NULL, not true, for
    // NULL rows. With both tests, rows holding NULL or any nonzero value are set to 0, and rows
    // already at 0 are not touched.
    this.__preparedStmtOfClearScreened = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE channels SET isScreened = 0 WHERE isScreened is null OR isScreened != 0";
        return _query;
      }
    };
  }

  // Returns an empty list because Converters is constructed in the field initializer above rather
  // than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the inherited implementation inside a database transaction.
  @Override
  public Object upsertChannelsMaintainingConfigWithKeyValues(final List<ChannelEntity> channels,
      final List<KeyValue> keyValues, final Continuation<? super Unit> continuation) {
    // Writes that the inherited method makes through db share one transaction and commit together.
    // An exception from it rolls all of them back before it reaches the caller, and the call
    // suspends until the transaction has finished.
    return RoomDatabaseKt.withTransaction(db,
        (__cont) -> ChannelDaoImpl.super.upsertChannelsMaintainingConfigWithKeyValues(channels, keyValues, __cont),
        continuation);
  }

  // Writes channels first and then key-values inside one transaction. setTransactionSuccessful is
  // reached only after both inserts succeed, so a failure in either one leaves neither list
  // written.
  @Override
  public Object insertChannels(final List<ChannelEntity> entities,
      final List<KeyValue> keyValues, final Continuation<? super Unit> continuation) {
    // Passing true makes CoroutinesRoom run the callable on the database's transaction dispatcher,
    // and the callable then opens the transaction itself with beginTransaction.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan() may return null, and every later use of _javaSpan is null-checked, so the
        // database work runs the same either way. The two strings passed to O are identical in
        // every method of this class.
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        // beginTransaction sits before the try, so endTransaction in the finally block only runs
        // for a transaction that actually started.
        db.beginTransaction();
        try {
          // insert(list) binds and runs the shared INSERT OR REPLACE statement once per element,
          // in list order. An empty list writes nothing but still commits an empty transaction.
          __insertionAdapterOfChannelEntity.insert(entities);
          __insertionAdapterOfKeyValue.insert(keyValues);
          // Marks the transaction for commit. The commit itself happens in endTransaction, and
          // without this call endTransaction rolls back.
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          // Runs on both paths. It commits if setTransactionSuccessful was reached and rolls back
          // otherwise, and only after that is _javaSpan.finish() called.
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Upserts a single extra-info row in its own transaction. Once it commits, observeChannelExtraInfo's
  // Flow for the same cid queries again and emits the new row.
  @Override
  public Object insertChannelExtraInfo(final ChannelExtraInfo info,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        db.beginTransaction();
        try {
          // Replaces the whole row for this entity's key, so null fields in info overwrite any
          // non-null values stored before.
          __insertionAdapterOfChannelExtraInfo.insert(info);
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes each entity's row by cid and myUid inside one transaction. handleMultiple returns the
  // number of rows removed, which is discarded here, and entities with no matching row are skipped
  // without error.
  @Override
  public Object deleteChannels(final List<ChannelEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        db.beginTransaction();
        try {
          // Runs the shared DELETE once per entity. If one deletion throws, the rows already
          // deleted in this call are restored by the rollback in endTransaction.
          __deletionAdapterOfChannelEntity.handleMultiple(entities);
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Reads at most one channel for the user and cid pair, once, off the calling thread, and returns
  // null when no row matches. Arguments are bound before the callable is built, so later changes
  // by the caller cannot affect this query.
  @Override
  public Object getChannel(final String myUid, final String cid,
      final Continuation<? super ChannelEntity> continuation) {
    final String _sql = "SELECT * FROM channels WHERE myUid = ? AND cid = ?";
    final int _argCount = 2;
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool. It must be released
    // after use, which this method does on both the success and the failure path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (myUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUid);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // The signal is given to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query does not need the transaction dispatcher, because this is a plain
    // read.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        // The cursor is opened before the try blocks, and both the throw path and the success path
        // close it and then release _statement.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final ChannelEntity _result;
        // Nested try blocks: the inner one only reports Exceptions to _javaSpan, while the outer
        // one catches every Throwable so that cleanup runs before the rethrow.
        try {
          try {
            // Each column's index is obtained once from CursorUtil.getColumnIndexOrThrow using the column name, before any
            // row is read. Every cursor read below uses these stored indexes, so the mapping
            // follows names rather than positions in SELECT *.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "myUid");
            final int _cursorIndexOfOtherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfHasUnreadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadItem");
            final int _cursorIndexOfLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItem");
            final int _cursorIndexOfLastItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemCreatedOn");
            final int _cursorIndexOfLastItemFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemFromUid");
            final int _cursorIndexOfLastSeenItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItem");
            final int _cursorIndexOfLastSeenItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItemCreatedOn");
            final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfIsPrimaryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
            final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
            final int _cursorIndexOfIsScreenedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
            final int _cursorIndexOfIsPinnedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
            // If several rows match, only the first one the cursor returns is mapped. An empty
            // result leaves _result as null.
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpMyUid;
              if (_cursor.isNull(_cursorIndexOfMyUid)) {
                _tmpMyUid = null;
              } else {
                _tmpMyUid = _cursor.getString(_cursorIndexOfMyUid);
              }
              final String _tmpOtherUid;
              if (_cursor.isNull(_cursorIndexOfOtherUid)) {
                _tmpOtherUid = null;
              } else {
                _tmpOtherUid = _cursor.getString(_cursorIndexOfOtherUid);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfUids)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfUids);
              }
              // The stored text, or null, is turned back into a list by toStringList, so what a
              // NULL column yields depends on that converter.
              final List<String> _tmpUids = __converters.toStringList(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final boolean _tmpHasUnreadItem;
              final int _tmp_2;
              // Primitive flags are read with getInt and count as true for any nonzero value; for
              // example, a stored 2 reads as true. They are not null-checked because the entity
              // fields are primitive booleans.
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
              _tmpHasUnreadItem = _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastItem)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastItem);
              }
              // lastItem text is rebuilt into RawJson here. This is the reverse of fromRawJson in
              // the insertion adapter.
              final RawJson _tmpLastItem = __converters.toRawJson(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
              }
              final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final String _tmpLastItemFromUid;
              if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
                _tmpLastItemFromUid = null;
              } else {
                _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfLastSeenItem);
              }
              final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
              }
              final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
              final boolean _tmpIsBookmarked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBookmarked);
              _tmpIsBookmarked = _tmp_7 != 0;
              final boolean _tmpIsHidden;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
              _tmpIsHidden = _tmp_8 != 0;
              final boolean _tmpIsMuted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsMuted);
              _tmpIsMuted = _tmp_9 != 0;
              final boolean _tmpIsOfficial;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsOfficial);
              _tmpIsOfficial = _tmp_10 != 0;
              final boolean _tmpIsOpen;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_11 != 0;
              final boolean _tmpIsPrimaryValue;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrimaryValue);
              _tmpIsPrimaryValue = _tmp_12 != 0;
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfModifiedOn);
              }
              final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_13);
              final Long _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
              }
              final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_14);
              // Nullable Booleans are read in two steps: a NULL column stays null, and otherwise 0
              // becomes false and any other integer becomes true.
              final Boolean _tmpIsChatBot;
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              if (_tmp_15 == null) {
                _tmpIsChatBot = null;
              } else {
                _tmpIsChatBot = _tmp_15 != 0;
              }
              final String _tmpMisaToUid;
              if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
                _tmpMisaToUid = null;
              } else {
                _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
              }
              final Boolean _tmpHasPendingPurchaseConfirm;
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
              }
              if (_tmp_16 == null) {
                _tmpHasPendingPurchaseConfirm = null;
              } else {
                _tmpHasPendingPurchaseConfirm = _tmp_16 != 0;
              }
              final Boolean _tmpIsScreenedValue;
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfIsScreenedValue)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsScreenedValue);
              }
              if (_tmp_17 == null) {
                _tmpIsScreenedValue = null;
              } else {
                _tmpIsScreenedValue = _tmp_17 != 0;
              }
              final boolean _tmpIsPinnedValue;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPinnedValue);
              _tmpIsPinnedValue = _tmp_18 != 0;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinnedTime);
              }
              final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_19);
              // The argument order must match ChannelEntity's constructor exactly. Swapping two
              // values of the same type would compile but would load them into the wrong fields.
              _result = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimaryValue,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreenedValue,_tmpIsPinnedValue,_tmpPinnedTime);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_javaSpan != null) {
              _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _javaSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // On failure, the cursor is closed, _javaSpan.finish() is called, and _statement is released
          // before the original Throwable is rethrown.
          _cursor.close();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // On success, the order is close the cursor, call D(SpanStatus.OK), then release
        // _statement. The release is safe here because a one-shot query never runs its statement
        // again.
        _cursor.close();
        if (_javaSpan != null) {
          _javaSpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Returns every row whose cid is in cids and whose myUid is in myUids, which is a cross product,
  // not a pairwise match. For example, cids [a, b] and myUids [u1, u2] can return (a,u1), (a,u2),
  // (b,u1) and (b,u2).
  @Override
  public Object getChannelsByCidsAndMyUids(final List<String> cids, final List<String> myUids,
      final Continuation<? super List<ChannelEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM channels WHERE cid IN (");
    final int _inputSize = cids.size();
    // appendPlaceholders writes one ? per element, so the SQL text depends on the list sizes. An
    // empty list gives IN (), which SQLite treats as false, and the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND myUid IN (");
    final int _inputSize_1 = myUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The total number of placeholders is the sum of both sizes. For example, cids [a, b] and
    // myUids [u] give 3 arguments: the cids at indexes 1 and 2 and the myUid at 3. Very long lists
    // can exceed SQLite's limit on host parameters.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : cids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Starts the myUids at the index right after the last cid placeholder, at 1 + cids.size(), so
    // the two lists never overlap.
    _argIndex = 1 + _inputSize;
    for (String _item_1 : myUids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ChannelEntity>>() {
      @Override
      public List<ChannelEntity> call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final List<ChannelEntity> _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "myUid");
            final int _cursorIndexOfOtherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfHasUnreadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadItem");
            final int _cursorIndexOfLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItem");
            final int _cursorIndexOfLastItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemCreatedOn");
            final int _cursorIndexOfLastItemFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemFromUid");
            final int _cursorIndexOfLastSeenItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItem");
            final int _cursorIndexOfLastSeenItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItemCreatedOn");
            final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfIsPrimaryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
            final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
            final int _cursorIndexOfIsScreenedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
            final int _cursorIndexOfIsPinnedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
            // The list is presized from the cursor's row count. Rows are appended in cursor order,
            // and no ORDER BY is given.
            _result = new ArrayList<ChannelEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so every row, the first included, goes
            // through this loop once.
            while (_cursor.moveToNext()) {
              final ChannelEntity _item_2;
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpMyUid;
              if (_cursor.isNull(_cursorIndexOfMyUid)) {
                _tmpMyUid = null;
              } else {
                _tmpMyUid = _cursor.getString(_cursorIndexOfMyUid);
              }
              final String _tmpOtherUid;
              if (_cursor.isNull(_cursorIndexOfOtherUid)) {
                _tmpOtherUid = null;
              } else {
                _tmpOtherUid = _cursor.getString(_cursorIndexOfOtherUid);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfUids)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfUids);
              }
              final List<String> _tmpUids = __converters.toStringList(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final boolean _tmpHasUnreadItem;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
              _tmpHasUnreadItem = _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastItem)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastItem);
              }
              final RawJson _tmpLastItem = __converters.toRawJson(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
              }
              final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final String _tmpLastItemFromUid;
              if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
                _tmpLastItemFromUid = null;
              } else {
                _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfLastSeenItem);
              }
              final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
              }
              final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
              final boolean _tmpIsBookmarked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBookmarked);
              _tmpIsBookmarked = _tmp_7 != 0;
              final boolean _tmpIsHidden;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
              _tmpIsHidden = _tmp_8 != 0;
              final boolean _tmpIsMuted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsMuted);
              _tmpIsMuted = _tmp_9 != 0;
              final boolean _tmpIsOfficial;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsOfficial);
              _tmpIsOfficial = _tmp_10 != 0;
              final boolean _tmpIsOpen;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_11 != 0;
              final boolean _tmpIsPrimaryValue;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrimaryValue);
              _tmpIsPrimaryValue = _tmp_12 != 0;
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfModifiedOn);
              }
              final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_13);
              final Long _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
              }
              final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_14);
              final Boolean _tmpIsChatBot;
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              if (_tmp_15 == null) {
                _tmpIsChatBot = null;
              } else {
                _tmpIsChatBot = _tmp_15 != 0;
              }
              final String _tmpMisaToUid;
              if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
                _tmpMisaToUid = null;
              } else {
                _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
              }
              final Boolean _tmpHasPendingPurchaseConfirm;
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
              }
              if (_tmp_16 == null) {
                _tmpHasPendingPurchaseConfirm = null;
              } else {
                _tmpHasPendingPurchaseConfirm = _tmp_16 != 0;
              }
              final Boolean _tmpIsScreenedValue;
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfIsScreenedValue)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsScreenedValue);
              }
              if (_tmp_17 == null) {
                _tmpIsScreenedValue = null;
              } else {
                _tmpIsScreenedValue = _tmp_17 != 0;
              }
              final boolean _tmpIsPinnedValue;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPinnedValue);
              _tmpIsPinnedValue = _tmp_18 != 0;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinnedTime);
              }
              final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_19);
              _item_2 = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimaryValue,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreenedValue,_tmpIsPinnedValue,_tmpPinnedTime);
              // Each mapped row is added as a new ChannelEntity. Duplicate keys in the input lists
              // do not produce duplicate rows, since each stored row is read at most once.
              _result.add(_item_2);
            }
          } catch (Exception _exception) {
            if (_javaSpan != null) {
              _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _javaSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // As in getChannel, the statement is released right after the single run on success.
        _cursor.close();
        if (_javaSpan != null) {
          _javaSpan.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Returns LiveData that runs the same single-row query as getChannel and runs it again whenever
  // channels changes. It emits null while no matching row exists.
  @Override
  public LiveData<ChannelEntity> observeChannel(final String myUid, final String cid) {
    final String _sql = "SELECT * FROM channels WHERE myUid = ? AND cid = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (myUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUid);
    }
    _argIndex = 2;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // The callable runs again after every invalidation of the channels table while the LiveData is
    // active, even for changes to other users' rows. false means no transaction is used for the
    // read.
    return db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final ChannelEntity _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "myUid");
            final int _cursorIndexOfOtherUid = CursorUtil.getColumnIndexOrThrow(_cursor, "otherUid");
            final int _cursorIndexOfUids = CursorUtil.getColumnIndexOrThrow(_cursor, "uids");
            final int _cursorIndexOfCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOn");
            final int _cursorIndexOfHasUnreadItem = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadItem");
            final int _cursorIndexOfLastItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItem");
            final int _cursorIndexOfLastItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemCreatedOn");
            final int _cursorIndexOfLastItemFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "lastItemFromUid");
            final int _cursorIndexOfLastSeenItem = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItem");
            final int _cursorIndexOfLastSeenItemCreatedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSeenItemCreatedOn");
            final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookmarked");
            final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
            final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
            final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfficial");
            final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpen");
            final int _cursorIndexOfIsPrimaryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
            final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
            final int _cursorIndexOfIsScreenedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
            final int _cursorIndexOfIsPinnedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpMyUid;
              if (_cursor.isNull(_cursorIndexOfMyUid)) {
                _tmpMyUid = null;
              } else {
                _tmpMyUid = _cursor.getString(_cursorIndexOfMyUid);
              }
              final String _tmpOtherUid;
              if (_cursor.isNull(_cursorIndexOfOtherUid)) {
                _tmpOtherUid = null;
              } else {
                _tmpOtherUid = _cursor.getString(_cursorIndexOfOtherUid);
              }
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfUids)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfUids);
              }
              final List<String> _tmpUids = __converters.toStringList(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final boolean _tmpHasUnreadItem;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
              _tmpHasUnreadItem = _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastItem)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastItem);
              }
              final RawJson _tmpLastItem = __converters.toRawJson(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
              }
              final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_4);
              final String _tmpLastItemFromUid;
              if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
                _tmpLastItemFromUid = null;
              } else {
                _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
              }
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfLastSeenItem);
              }
              final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_5);
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
              }
              final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
              final boolean _tmpIsBookmarked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsBookmarked);
              _tmpIsBookmarked = _tmp_7 != 0;
              final boolean _tmpIsHidden;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsHidden);
              _tmpIsHidden = _tmp_8 != 0;
              final boolean _tmpIsMuted;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsMuted);
              _tmpIsMuted = _tmp_9 != 0;
              final boolean _tmpIsOfficial;
              final int _tmp_10;
              _tmp_10 = _cursor.getInt(_cursorIndexOfIsOfficial);
              _tmpIsOfficial = _tmp_10 != 0;
              final boolean _tmpIsOpen;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsOpen);
              _tmpIsOpen = _tmp_11 != 0;
              final boolean _tmpIsPrimaryValue;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrimaryValue);
              _tmpIsPrimaryValue = _tmp_12 != 0;
              final Long _tmp_13;
              if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
                _tmp_13 = null;
              } else {
                _tmp_13 = _cursor.getLong(_cursorIndexOfModifiedOn);
              }
              final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_13);
              final Long _tmp_14;
              if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
                _tmp_14 = null;
              } else {
                _tmp_14 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
              }
              final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_14);
              final Boolean _tmpIsChatBot;
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              if (_tmp_15 == null) {
                _tmpIsChatBot = null;
              } else {
                _tmpIsChatBot = _tmp_15 != 0;
              }
              final String _tmpMisaToUid;
              if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
                _tmpMisaToUid = null;
              } else {
                _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
              }
              final Boolean _tmpHasPendingPurchaseConfirm;
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
              }
              if (_tmp_16 == null) {
                _tmpHasPendingPurchaseConfirm = null;
              } else {
                _tmpHasPendingPurchaseConfirm = _tmp_16 != 0;
              }
              final Boolean _tmpIsScreenedValue;
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfIsScreenedValue)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsScreenedValue);
              }
              if (_tmp_17 == null) {
                _tmpIsScreenedValue = null;
              } else {
                _tmpIsScreenedValue = _tmp_17 != 0;
              }
              final boolean _tmpIsPinnedValue;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPinnedValue);
              _tmpIsPinnedValue = _tmp_18 != 0;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinnedTime);
              }
              final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_19);
              _result = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimaryValue,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreenedValue,_tmpIsPinnedValue,_tmpPinnedTime);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_javaSpan != null) {
              _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _javaSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          // Unlike getChannel, the statement is not released here, because the same bound
          // statement is reused on every rerun.
          throw _throwable;
        }
        // The success path only closes the cursor and calls D(SpanStatus.OK). _statement stays
        // live for the next invalidation.
        _cursor.close();
        if (_javaSpan != null) {
          _javaSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The pooled statement is only returned when this callable is finalized, which happens after
      // the LiveData and its query can no longer run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the single extra-info row for cid, or null if there is none. It emits again
  // whenever channel_extra_info changes, for example after insertChannelExtraInfo commits.
  @Override
  public Flow<ChannelExtraInfo> observeChannelExtraInfo(final String cid) {
    final String _sql = "SELECT * FROM channel_extra_info WHERE cid = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (cid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cid);
    }
    // createFlow watches the channel_extra_info table and calls this callable for each emission,
    // off the collecting thread. false means the read does not run in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[] {"channel_extra_info"}, new Callable<ChannelExtraInfo>() {
      @Override
      public ChannelExtraInfo call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final ChannelExtraInfo _result;
        try {
          try {
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfAccountBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "accountBlocked");
            final int _cursorIndexOfSendPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "sendPermission");
            final int _cursorIndexOfDmConditionAllowDm = CursorUtil.getColumnIndexOrThrow(_cursor, "dmConditionAllowDm");
            final int _cursorIndexOfDmConditionHasDmPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dmConditionHasDmPrice");
            final int _cursorIndexOfDmConditionDmPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "dmConditionDmPrice");
            final int _cursorIndexOfDmConditionFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dmConditionFreeMsgCount");
            final int _cursorIndexOfDmConditionTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "dmConditionTarget");
            final int _cursorIndexOfFreeMsgRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgRemaining");
            final int _cursorIndexOfNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "notice");
            final int _cursorIndexOfCertified = CursorUtil.getColumnIndexOrThrow(_cursor, "certified");
            final int _cursorIndexOfBgImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bgImageUrl");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfIsUnfolloweeMessageAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnfolloweeMessageAllowed");
            final int _cursorIndexOfIsOpponentFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpponentFollowing");
            final int _cursorIndexOfIsFollowingOpponent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowingOpponent");
            final int _cursorIndexOfIsOpponentCeleb = CursorUtil.getColumnIndexOrThrow(_cursor, "isOpponentCeleb");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            // Only the first matching row is used, and a missing row makes the Flow emit null
            // rather than end.
            if (_cursor.moveToFirst()) {
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final Boolean _tmpAccountBlocked;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAccountBlocked)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAccountBlocked);
              }
              if (_tmp == null) {
                _tmpAccountBlocked = null;
              } else {
                _tmpAccountBlocked = _tmp != 0;
              }
              final Boolean _tmpSendPermission;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSendPermission)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSendPermission);
              }
              if (_tmp_1 == null) {
                _tmpSendPermission = null;
              } else {
                _tmpSendPermission = _tmp_1 != 0;
              }
              final Boolean _tmpDmConditionAllowDm;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDmConditionAllowDm)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfDmConditionAllowDm);
              }
              if (_tmp_2 == null) {
                _tmpDmConditionAllowDm = null;
              } else {
                _tmpDmConditionAllowDm = _tmp_2 != 0;
              }
              final Boolean _tmpDmConditionHasDmPrice;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDmConditionHasDmPrice)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfDmConditionHasDmPrice);
              }
              if (_tmp_3 == null) {
                _tmpDmConditionHasDmPrice = null;
              } else {
                _tmpDmConditionHasDmPrice = _tmp_3 != 0;
              }
              // Numeric fields are read with getInt after a null check, so NULL stays null instead
              // of becoming 0.
              final Integer _tmpDmConditionDmPrice;
              if (_cursor.isNull(_cursorIndexOfDmConditionDmPrice)) {
                _tmpDmConditionDmPrice = null;
              } else {
                _tmpDmConditionDmPrice = _cursor.getInt(_cursorIndexOfDmConditionDmPrice);
              }
              final Integer _tmpDmConditionFreeMsgCount;
              if (_cursor.isNull(_cursorIndexOfDmConditionFreeMsgCount)) {
                _tmpDmConditionFreeMsgCount = null;
              } else {
                _tmpDmConditionFreeMsgCount = _cursor.getInt(_cursorIndexOfDmConditionFreeMsgCount);
              }
              final String _tmpDmConditionTarget;
              if (_cursor.isNull(_cursorIndexOfDmConditionTarget)) {
                _tmpDmConditionTarget = null;
              } else {
                _tmpDmConditionTarget = _cursor.getString(_cursorIndexOfDmConditionTarget);
              }
              final Integer _tmpFreeMsgRemaining;
              if (_cursor.isNull(_cursorIndexOfFreeMsgRemaining)) {
                _tmpFreeMsgRemaining = null;
              } else {
                _tmpFreeMsgRemaining = _cursor.getInt(_cursorIndexOfFreeMsgRemaining);
              }
              final String _tmpNotice;
              if (_cursor.isNull(_cursorIndexOfNotice)) {
                _tmpNotice = null;
              } else {
                _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
              }
              final Boolean _tmpCertified;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfCertified)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfCertified);
              }
              if (_tmp_4 == null) {
                _tmpCertified = null;
              } else {
                _tmpCertified = _tmp_4 != 0;
              }
              final String _tmpBgImageUrl;
              if (_cursor.isNull(_cursorIndexOfBgImageUrl)) {
                _tmpBgImageUrl = null;
              } else {
                _tmpBgImageUrl = _cursor.getString(_cursorIndexOfBgImageUrl);
              }
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              // The stored epoch-milliseconds become an Instant through fromEpochMillis, the
              // inverse of toEpochMillis used when the row was written.
              final Instant _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_5);
              final Boolean _tmpIsUnfolloweeMessageAllowed;
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfIsUnfolloweeMessageAllowed)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsUnfolloweeMessageAllowed);
              }
              if (_tmp_6 == null) {
                _tmpIsUnfolloweeMessageAllowed = null;
              } else {
                _tmpIsUnfolloweeMessageAllowed = _tmp_6 != 0;
              }
              final Boolean _tmpIsOpponentFollowing;
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfIsOpponentFollowing)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsOpponentFollowing);
              }
              if (_tmp_7 == null) {
                _tmpIsOpponentFollowing = null;
              } else {
                _tmpIsOpponentFollowing = _tmp_7 != 0;
              }
              final Boolean _tmpIsFollowingOpponent;
              final Integer _tmp_8;
              if (_cursor.isNull(_cursorIndexOfIsFollowingOpponent)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsFollowingOpponent);
              }
              if (_tmp_8 == null) {
                _tmpIsFollowingOpponent = null;
              } else {
                _tmpIsFollowingOpponent = _tmp_8 != 0;
              }
              final Boolean _tmpIsOpponentCeleb;
              final Integer _tmp_9;
              if (_cursor.isNull(_cursorIndexOfIsOpponentCeleb)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsOpponentCeleb);
              }
              if (_tmp_9 == null) {
                _tmpIsOpponentCeleb = null;
              } else {
                _tmpIsOpponentCeleb = _tmp_9 != 0;
              }
              final Boolean _tmpIsChatBot;
              final Integer _tmp_10;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              if (_tmp_10 == null) {
                _tmpIsChatBot = null;
              } else {
                _tmpIsChatBot = _tmp_10 != 0;
              }
              // The arguments follow ChannelExtraInfo's constructor order, which matches the
              // column order in its insertion adapter.
              _result = new ChannelExtraInfo(_tmpCid,_tmpAccountBlocked,_tmpSendPermission,_tmpDmConditionAllowDm,_tmpDmConditionHasDmPrice,_tmpDmConditionDmPrice,_tmpDmConditionFreeMsgCount,_tmpDmConditionTarget,_tmpFreeMsgRemaining,_tmpNotice,_tmpCertified,_tmpBgImageUrl,_tmpUpdatedAt,_tmpIsUnfolloweeMessageAllowed,_tmpIsOpponentFollowing,_tmpIsFollowingOpponent,_tmpIsOpponentCeleb,_tmpIsChatBot);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_javaSpan != null) {
              _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _javaSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          // The Throwable is rethrown into the Flow after cleanup. _statement is kept for later
          // emissions and released in finalize.
          throw _throwable;
        }
        _cursor.close();
        if (_javaSpan != null) {
          _javaSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the pooled statement once the callable is finalized, after the Flow can no longer
      // call it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the clear-screened UPDATE in one transaction, setting isScreened to 0 on every channels
  // row where it is NULL or nonzero. Rows already at 0 are left as they are, and no other column
  // changes.
  @Override
  public Object resetScreening(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        // The shared statement is acquired before the transaction begins and given back in finally
        // after endTransaction, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearScreened.acquire();
        db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, and that count is ignored
          // here.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          __preparedStmtOfClearScreened.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a factory whose sources page through the cid values of unread channels with isScreened
  // = 0, using LIMIT/OFFSET over this query. Each source is tied to the channels table so that it
  // is invalidated when that table changes.
  @Override
  public DataSource.Factory<Integer, String> pageUnreadCids() {
    // Only rows with hasUnreadItem equal to 1 and isScreened equal to 0 qualify, so a row whose
    // isScreened is NULL never appears. No ORDER BY is given, so page contents follow SQLite's row
    // order.
    final String _sql = "SELECT cid FROM channels WHERE hasUnreadItem = 1 AND isScreened = 0";
    final int _argCount = 0;
    // The statement is acquired once and shared by every LimitOffsetDataSource the factory creates
    // after an invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return new DataSource.Factory<Integer, String>() {
      @Override
      public LimitOffsetDataSource<String> create() {
        return new LimitOffsetDataSource<String>(db, _statement, false, true, "channels") {
          @Override
          public List<String> convertRows(final Cursor cursor) {
            final List<String> _result = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
              final String _item;
              if (cursor.isNull(0)) {
                _item = null;
              } else {
                _item = cursor.getString(0);
              }
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // SELECT EXISTS yields one row holding 0 or 1, so the LiveData always carries a value.
  @Override
  public LiveData<Boolean> observeHasUnreadItem() {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM channels WHERE hasUnreadItem = 1 AND isScreened = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of the cids of visible, unscreened channels whose cid starts with dm:,
  // refreshed whenever the channels table changes.
  @Override
  public LiveData<List<String>> observeDirectChannelCids() {
    // LIKE 'dm:%' is a prefix match, and SQLite's LIKE ignores ASCII case by default, so a cid
    // starting with DM: also matches. Rows with NULL in isHidden or isScreened are excluded,
    // because NULL = 0 is not true.
    final String _sql = "SELECT cid FROM channels WHERE isHidden = 0 AND cid like 'dm:%' AND isScreened = 0";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return db.getInvalidationTracker().createLiveData(new String[] {"channels"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final List<String> _result;
        try {
          try {
            // The list holds one entry per matching row in cursor order. A NULL cid would appear
            // as a null element.
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final String _item;
              if (_cursor.isNull(0)) {
                _item = null;
              } else {
                _item = _cursor.getString(0);
              }
              _result.add(_item);
            }
          } catch (Exception _exception) {
            if (_javaSpan != null) {
              _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _javaSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_javaSpan != null) {
          _javaSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement lives as long as the LiveData's callable, and it is returned to the pool
      // only in finalize.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Binds the isHidden flag as 1 or 0 at index 1, myUid at index 2, and the otherUid argument at
  // index 3, where the statement compares it with the cid column. A pair that matches no row
  // updates nothing and raises no error.
  @Override
  public Object updateHidden(final String myUid, final String otherUid, final boolean isHidden,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        // The shared statement is acquired and bound before the transaction begins, and it is
        // released in finally, after endTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfHide.acquire();
        int _argIndex = 1;
        final int _tmp = isHidden ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (myUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, myUid);
        }
        _argIndex = 3;
        if (otherUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, otherUid);
        }
        // The update runs in its own transaction, so observers of channels, such as observeChannel
        // and observeDirectChannelCids, are notified once it commits.
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          // Releasing the statement returns it for reuse. The bound values stay on it until the
          // next call binds new ones at the same indexes.
          __preparedStmtOfHide.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same flow as updateHidden, but writes isMuted. The third argument, otherUid, is matched against
  // cid, and a null myUid or otherUid matches no row.
  @Override
  public Object updateMuted(final String myUid, final String otherUid, final boolean isMuted,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        // Acquired from the shared mute statement. Placeholder 1 gets the flag, 2 gets myUid and 3
        // gets the cid value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMute.acquire();
        int _argIndex = 1;
        final int _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (myUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, myUid);
        }
        _argIndex = 3;
        if (otherUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, otherUid);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
          // Given back after the transaction ends, on both the success and the failure path.
          __preparedStmtOfMute.release(_stmt);
        }
      }
    }, continuation);
  }

  // Channels whose other party is in the list become unscreened, all others screened.
  @Override
  public Object updateScreenedChannels(final List<String> otherUids,
      final Continuation<? super Unit> continuation) {
    // Rewrites isScreened on every channel row, for all users, because the UPDATE has no WHERE
    // clause. The SQL is built inside the callable because the number of placeholders depends on
    // the list size.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _javaXSpan = Sentry.getSpan();
        final ISpan _javaSpan = _javaXSpan != null ? _javaXSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelDao") : null;
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE channels SET isScreened = CASE WHEN otherUid IN (");
        final int _inputSize = otherUids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // For otherUids [x, y] the SQL becomes ... CASE WHEN otherUid IN (?,?) THEN 0 ELSE 1 END.
        // Rows with otherUid x or y get 0, and every other row gets 1, including rows whose
        // otherUid is NULL, because NULL IN (...) is not true. An empty list gives IN (), so every
        // row becomes 1.
        _stringBuilder.append(") THEN 0 ELSE 1 END");
        final String _sql = _stringBuilder.toString();
        // compileStatement is used instead of a shared statement because the placeholder count
        // changes from call to call.
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // Items are bound at indexes 1 to n in list order. A null item binds NULL, which never
        // matches any otherUid inside the IN list.
        for (String _item : otherUids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        db.beginTransaction();
        try {
          // The single UPDATE runs inside the transaction, so readers never see a mix of old and
          // new isScreened values across rows.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception e) {
          if (_javaSpan != null) {
            _javaSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _javaSpan.setThrowable(e);
          }
          throw e;
        } finally {
          db.endTransaction();
          if (_javaSpan != null) {
            _javaSpan.finish();
          }
        }
      }
    }, continuation);
  }
}
