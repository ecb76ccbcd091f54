/*
 * Maps rows of the channels table to and from ChannelEntity objects through Room, as the
 * ChannelDao2 implementation. Writes mostly go through three statement helpers built once in the
 * constructor: an INSERT OR REPLACE adapter, a full-row UPDATE adapter keyed by cid and myUid, and
 * a shared partial update for mute and pin state. Each write runs inside a database transaction on
 * Room's coroutine path. Single and list reads bind their arguments first, then read the cursor
 * inside a callable and rebuild timestamps, lists and JSON columns through the shared Converters
 * instance. The four list views return paging sources that share one filter and ordering scheme
 * and differ only in one extra condition, and every suspend call opens a child tracing span when a
 * parent span is active.
 */
package app.db.channel;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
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

import org.threeten.bp.Instant;

import to.valreza.android.db.Converters;
import to.valreza.android.db.model.ChannelEntity;
import to.valreza.android.model.LastSeenItem;
import to.valreza.android.utils.RawJson;

/**
 * Keeps no mutable state of its own: the database handle, the three statement helpers and the
 * converter are set once, and each method keeps its query objects, cursors and spans local. The
 * same Converters object serves both directions, so changing one of its conversions alters both
 * what is written and what is read back.
 */
public final class ChannelDaoV2Impl implements ChannelDao2 {
  /**
   * Every method goes through this handle: writes open transactions on it, reads run cursors
   * through DBUtil.query, and the paging sources register on it so they are invalidated when the
   * channels or subscriber table changes.
   */
  public final RoomDatabase __db;

  /**
   * Used by insertChannel and insertChannels; its bind order must match the 26 columns listed in
   * its createQuery.
   */
  public final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  /**
   * Not called by the methods of this class; it rewrites all 26 columns of the row whose cid and
   * myUid equal the entity's own, binding 28 values in total.
   */
  public final EntityDeletionOrUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  /**
   * Backs updateChannel only; each call acquires it, binds eight values and releases it in a
   * finally block so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMutePin;

  /**
   * Turns lists, Instants, RawJson and LastSeenItem values into column values and back; every
   * fromX call in the adapters has a matching toX call in the readers, and each pair must stay
   * inverse for rows to round-trip unchanged.
   */
  public final Converters __converters = new Converters();

  /**
   * Only builds the three statement helpers around the given database; each keeps its SQL text in
   * createQuery and its per-entity binding in bind, so the SQL and the bind code must change
   * together.
   */
  public ChannelDaoV2Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs the INSERT text below with a bind method; insert calls bind once
    // per entity and then executes the statement.
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of these 26 columns fixes the bind positions used below: position 1 is cid,
        // position 26 is pinnedTime. OR REPLACE means a row that conflicts on a unique key is
        // replaced by the new one, so every column takes the entity's value, including nulls that
        // overwrite previously stored data.
        return "INSERT OR REPLACE INTO `channels` (`cid`,`type`,`myUid`,`otherUid`,`uids`,`createdOn`,`hasUnreadItem`,`lastItem`,`lastItemCreatedOn`,`lastItemFromUid`,`lastSeenItem`,`lastSeenItemCreatedOn`,`isBookmarked`,`isHidden`,`isMuted`,`isOfficial`,`isOpen`,`isPrimary`,`modifiedOn`,`realModifiedOn`,`isChatBot`,`misaToUid`,`hasPendingPurchaseConfirm`,`isScreened`,`isPinned`,`pinnedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        // A null cid is stored as NULL; such a row can never be found by getChannel or
        // getChannelsByCids, since equality and IN never match NULL, and the LIKE test in the list
        // queries excludes it as well.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMyUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMyUid());
        }
        if (value.getOtherUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherUid());
        }
        // The uids list goes in as one string made by fromStringList; whatever that method returns
        // for an empty or null list is what the row stores, and toStringList must read that form
        // back.
        final String _tmp = __converters.fromStringList(value.getUids());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Instants are stored as the Long from toEpochMillis; the list queries sort on modifiedOn
        // and pinnedTime stored this way, so every timestamp must use this same converter for the
        // ordering to hold.
        final Long _tmp_1 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        // hasUnreadItem is a primitive boolean, so this column is never NULL when written here;
        // the list queries test hasUnreadItem = 1, which a true value bound as 1 satisfies.
        final int _tmp_2 = value.getHasUnreadItem() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        // lastItem is stored as JSON text from fromRawJson; the list queries skip rows where it is
        // NULL, so a channel written without a last item stays out of every paged list while still
        // being found by getChannel.
        final String _tmp_3 = __converters.fromRawJson(value.getLastItemJson());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final Long _tmp_4 = __converters.toEpochMillis(value.getLastItemCreatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        // lastItemFromUid is compared with myUid in the list queries' reply filter; a NULL here
        // makes that filter drop the row whenever the filter is switched on.
        if (value.getLastItemFromUid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastItemFromUid());
        }
        // lastSeenItem is stored as the string from fromLastSeenItem and read back later with
        // toLastSeenItem.
        final String _tmp_5 = __converters.fromLastSeenItem(value.getLastSeenItem());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final Long _tmp_6 = __converters.toEpochMillis(value.getLastSeenItemCreatedOn());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        // The six flags from here to position 18 are primitives, so each binds exactly 1 or 0; the
        // list queries compare isHidden, isBookmarked, isPrimary and isOfficial against these
        // literal values.
        final int _tmp_7 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9 = value.isMuted() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10 = value.isOfficial() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final int _tmp_11 = value.isOpen() ? 1 : 0;
        stmt.bindLong(17, _tmp_11);
        final int _tmp_12 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        // modifiedOn is the last ordering key in every paged list, newest first; realModifiedOn is
        // stored the same way but no query in this class filters or sorts on it.
        final Long _tmp_13 = __converters.toEpochMillis(value.getModifiedOn());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_13);
        }
        final Long _tmp_14 = __converters.toEpochMillis(value.getRealModifiedOn());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_14);
        }
        // isChatBot is a nullable Boolean with three stored states: null binds NULL, true binds 1
        // and false binds 0. The Integer step keeps the null instead of forcing it into a
        // primitive.
        final Integer _tmp_15;
        final Boolean _tmp_16 = value.isChatBot();
        if (_tmp_16 == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _tmp_16 ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_15);
        }
        if (value.getMisaToUid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMisaToUid());
        }
        // hasPendingPurchaseConfirm follows the same three-state rule as isChatBot, so a null
        // value stays NULL in the row.
        final Integer _tmp_17;
        final Boolean _tmp_18 = value.getHasPendingPurchaseConfirm();
        if (_tmp_18 == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _tmp_18 ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_17);
        }
        // isScreened also keeps null as NULL, and the list queries require isScreened = 0; in SQL
        // NULL = 0 is not true, so a channel stored with a null isScreened never appears in them.
        // Only an explicit false makes it eligible for those lists.
        final Integer _tmp_19;
        final Boolean _tmp_20 = value.isScreened();
        if (_tmp_20 == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _tmp_20 ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_19);
        }
        // isPinned always binds 1 or 0 and is the only column countPinnedChannels tests.
        final int _tmp_21 = value.isPinned() ? 1 : 0;
        stmt.bindLong(25, _tmp_21);
        // pinnedTime is bound independently of isPinned, so a row can be pinned with no time or
        // unpinned with an old time; the list ordering reads pinnedTime only while isPinned is
        // set, and a pinned row with a NULL time sorts among the unpinned ones.
        final Long _tmp_22 = __converters.toEpochMillis(value.getPinnedTime());
        if (_tmp_22 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_22);
        }
      }
    };
    // handle runs this statement once for the entity passed to it.
    this.__updateAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause picks the row by cid and myUid; if none matches, nothing changes and no
        // error is raised. OR ABORT makes a constraint violation stop the statement and throw,
        // leaving the caller's transaction to roll back. cid and myUid also appear in SET, but
        // they receive the same entity's values as the WHERE clause, so they keep their current
        // values.
        return "UPDATE OR ABORT `channels` SET `cid` = ?,`type` = ?,`myUid` = ?,`otherUid` = ?,`uids` = ?,`createdOn` = ?,`hasUnreadItem` = ?,`lastItem` = ?,`lastItemCreatedOn` = ?,`lastItemFromUid` = ?,`lastSeenItem` = ?,`lastSeenItemCreatedOn` = ?,`isBookmarked` = ?,`isHidden` = ?,`isMuted` = ?,`isOfficial` = ?,`isOpen` = ?,`isPrimary` = ?,`modifiedOn` = ?,`realModifiedOn` = ?,`isChatBot` = ?,`misaToUid` = ?,`hasPendingPurchaseConfirm` = ?,`isScreened` = ?,`isPinned` = ?,`pinnedTime` = ? WHERE `cid` = ? AND `myUid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelEntity value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMyUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMyUid());
        }
        if (value.getOtherUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOtherUid());
        }
        final String _tmp = __converters.fromStringList(value.getUids());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Long _tmp_1 = __converters.toEpochMillis(value.getCreatedOn());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final int _tmp_2 = value.getHasUnreadItem() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final String _tmp_3 = __converters.fromRawJson(value.getLastItemJson());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        final Long _tmp_4 = __converters.toEpochMillis(value.getLastItemCreatedOn());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_4);
        }
        if (value.getLastItemFromUid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLastItemFromUid());
        }
        final String _tmp_5 = __converters.fromLastSeenItem(value.getLastSeenItem());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final Long _tmp_6 = __converters.toEpochMillis(value.getLastSeenItemCreatedOn());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_6);
        }
        final int _tmp_7 = value.isBookmarked() ? 1 : 0;
        stmt.bindLong(13, _tmp_7);
        final int _tmp_8 = value.isHidden() ? 1 : 0;
        stmt.bindLong(14, _tmp_8);
        final int _tmp_9 = value.isMuted() ? 1 : 0;
        stmt.bindLong(15, _tmp_9);
        final int _tmp_10 = value.isOfficial() ? 1 : 0;
        stmt.bindLong(16, _tmp_10);
        final int _tmp_11 = value.isOpen() ? 1 : 0;
        stmt.bindLong(17, _tmp_11);
        final int _tmp_12 = value.isPrimary() ? 1 : 0;
        stmt.bindLong(18, _tmp_12);
        final Long _tmp_13 = __converters.toEpochMillis(value.getModifiedOn());
        if (_tmp_13 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_13);
        }
        final Long _tmp_14 = __converters.toEpochMillis(value.getRealModifiedOn());
        if (_tmp_14 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_14);
        }
        final Integer _tmp_15;
        final Boolean _tmp_16 = value.isChatBot();
        if (_tmp_16 == null) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _tmp_16 ? 1 : 0;
        }
        if (_tmp_15 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_15);
        }
        if (value.getMisaToUid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMisaToUid());
        }
        final Integer _tmp_17;
        final Boolean _tmp_18 = value.getHasPendingPurchaseConfirm();
        if (_tmp_18 == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _tmp_18 ? 1 : 0;
        }
        if (_tmp_17 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_17);
        }
        final Integer _tmp_19;
        final Boolean _tmp_20 = value.isScreened();
        if (_tmp_20 == null) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _tmp_20 ? 1 : 0;
        }
        if (_tmp_19 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp_19);
        }
        final int _tmp_21 = value.isPinned() ? 1 : 0;
        stmt.bindLong(25, _tmp_21);
        final Long _tmp_22 = __converters.toEpochMillis(value.getPinnedTime());
        if (_tmp_22 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_22);
        }
        // Position 27 is the entity's cid and 28 its myUid. Example: an entity with cid c1 and
        // myUid u1 rewrites only the row keyed c1 and u1. A null cid or myUid binds NULL, and cid
        // = NULL is never true, so such an entity updates nothing.
        if (value.getCid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCid());
        }
        // Position 28 carries myUid for the WHERE clause; together with position 27 it must equal
        // the key the row was inserted with, or the update matches no row.
        if (value.getMyUid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMyUid());
        }
      }
    };
    // Each of mute, pin and pin time is only overwritten when its argument is not null.
    this.__preparedStmtOfUpdateMutePin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query has eight placeholders in this order: the isMuted test and value, the isPinned
        // test and value, the pinnedTime test and value, then cid and myUid. The newlines and
        // indentation are whitespace only and do not change the SQL.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            UPDATE channels\n");
        // Each CASE reads its new value twice, once in the null test and once as the assigned
        // value, which is why updateChannel binds every argument to two adjacent positions.
        _stringBuilder.append("            SET isMuted = CASE WHEN ? is not null THEN ? ELSE isMuted END, \n");
        _stringBuilder.append("                isPinned = CASE WHEN ? is not null THEN ? ELSE isPinned END, \n");
        // Setting isPinned false with a null pinnedTime clears the flag but leaves the old
        // pinnedTime in the row; the paged lists ignore pinnedTime while isPinned is 0, so that
        // leftover value does not affect their order.
        _stringBuilder.append("                pinnedTime = CASE WHEN ? is not null THEN ? ELSE pinnedTime END\n");
        _stringBuilder.append("            WHERE cid = ? AND myUid = ?\n");
        _stringBuilder.append("        \n");
        _stringBuilder.append("        ");
        final String _query = _stringBuilder.toString();
        return _query;
      }
    };
  }

  /**
   * Returns an empty list; this class creates its Converters instance itself in a field
   * initialiser rather than receiving one from outside.
   */
  public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes one entity through the INSERT OR REPLACE adapter inside a transaction and completes the
   * suspend call through the continuation. Inserting an entity whose key is already stored
   * overwrites that row rather than failing.
   */
  @Override
  public Object insertChannel(final ChannelEntity channel, final Continuation<? super Unit> continuation) {
    // The true flag marks the callable as transactional so Room runs it on its transaction path;
    // the callable still opens its own transaction explicitly below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A tracing span is opened only when a parent span is active; otherwise _span stays null
        // and every span call below is skipped, so tracing never changes the database work itself.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        // Transaction order matters: setTransactionSuccessful is reached only if the insert
        // returns, and endTransaction in finally then commits; if the insert throws, the
        // transaction ends without that mark and is rolled back.
        __db.beginTransaction();
        try {
          // insert binds the entity with the adapter's bind and executes once; an exception here
          // skips setTransactionSuccessful and goes to the catch below.
          __insertionAdapterOfChannelEntity.insert(channel);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // endTransaction runs before the span finishes, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, on any failure,
   * none is. An empty list commits an empty transaction. Two entities with the same key in one
   * list both go through INSERT OR REPLACE in list order, so the later one is what remains.
   */
  @Override
  public Object insertChannels(final List<ChannelEntity> channels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // insert with a list binds and executes the same statement once per element, in list
          // order.
          __insertionAdapterOfChannelEntity.insert(channels);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Deletes, inside a transaction, the row whose cid and myUid match the entity; when no row
   * matches, the call still completes normally.
   */
  @Override
  public Object deleteChannel(final ChannelEntity channel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is not used here, so the
          // caller cannot tell whether a row matched.
          final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `channels` WHERE `cid` = ? AND `myUid` = ?");
          try {
            if (channel.getCid() == null) {
              _stmt.bindNull(1);
            } else {
              _stmt.bindString(1, channel.getCid());
            }
            if (channel.getMyUid() == null) {
              _stmt.bindNull(2);
            } else {
              _stmt.bindString(2, channel.getMyUid());
            }
            _stmt.executeUpdateDelete();
          } finally {
            _stmt.close();
          }
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Changes only mute, pin flag and pin time for the row keyed by cid and uid, where uid fills the
   * myUid condition. Example: isMuted false, isPinned true and pinnedTime t bind 0, 0, 1, 1, t, t,
   * then cid and uid, setting all three columns; with only isMuted non-null the other two CASEs
   * keep their stored values.
   */
  @Override
  public Object updateChannel(final String cid, final String uid, final Boolean isMuted,
      final Boolean isPinned, final Instant pinnedTime, final Continuation<? super Unit> continuation) {
    // Like the insert methods, this write runs with the transactional flag set.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        // The shared statement is acquired and bound before the transaction starts, and released
        // in the finally block after endTransaction, so it goes back to the helper once the update
        // has finished.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMutePin.acquire();
        final Integer _tmp;
        // isMuted is converted twice into the same value for positions 1 and 2; the CASE test and
        // the assigned value both depend on it, so the two bindings must stay identical.
        if (isMuted == null) {
          _tmp = null;
        } else {
          _tmp = isMuted ? 1 : 0;
        }
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, _tmp);
        }
        final Integer _tmp_1;
        if (isMuted == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = isMuted ? 1 : 0;
        }
        if (_tmp_1 == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindLong(2, _tmp_1);
        }
        // isPinned fills positions 3 and 4 the same way; a null leaves isPinned as stored.
        final Integer _tmp_2;
        if (isPinned == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = isPinned ? 1 : 0;
        }
        if (_tmp_2 == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindLong(3, _tmp_2);
        }
        final Integer _tmp_3;
        if (isPinned == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = isPinned ? 1 : 0;
        }
        if (_tmp_3 == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindLong(4, _tmp_3);
        }
        // pinnedTime fills positions 5 and 6 through toEpochMillis; a null Instant, or any Instant
        // for which the converter returns null, leaves the stored pinnedTime unchanged.
        final Long _tmp_4 = __converters.toEpochMillis(pinnedTime);
        if (_tmp_4 == null) {
          _stmt.bindNull(5);
        } else {
          _stmt.bindLong(5, _tmp_4);
        }
        final Long _tmp_5 = __converters.toEpochMillis(pinnedTime);
        if (_tmp_5 == null) {
          _stmt.bindNull(6);
        } else {
          _stmt.bindLong(6, _tmp_5);
        }
        // cid and uid fill positions 7 and 8; a null binds NULL, and an equality test against NULL
        // is never true, so the update then touches no row.
        if (cid == null) {
          _stmt.bindNull(7);
        } else {
          _stmt.bindString(7, cid);
        }
        if (uid == null) {
          _stmt.bindNull(8);
        } else {
          _stmt.bindString(8, uid);
        }
        // The update runs in its own transaction; a failure rolls it back before the exception
        // reaches the caller.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, which is discarded, so an
          // unknown cid and uid pair finishes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          // Release comes last in the finally block, so the statement is handed back even when the
          // update throws.
          __preparedStmtOfUpdateMutePin.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the row for myUid and cid, or null when none exists. It runs outside a transaction
   * with a cancellation signal, and the query object is bound on the calling thread before the
   * callable runs.
   */
  @Override
  public Object getChannel(final String myUid, final String cid,
      final Continuation<? super ChannelEntity> continuation) {
    // acquire hands out a pooled query object sized for two arguments; it must be released exactly
    // once, which happens inside the callable on both the success and the failure path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM channels WHERE myUid = ? AND cid = ?", 2);
    if (myUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, myUid);
    }
    if (cid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, cid);
    }
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads take the non-transactional path with the signal; the entity the callable returns
    // becomes the result of the suspend call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      public ChannelEntity call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        // The false argument asks DBUtil.query not to copy the result into memory first, so this
        // cursor reads the database directly and must be closed on every path below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ChannelEntity _result;
        // The inner try marks the span as failed only for an Exception; the outer catch then
        // handles any Throwable by closing the cursor, finishing the span and releasing the query
        // before rethrowing.
        try {
          try {
            // Column positions are resolved once by name; getColumnIndexOrThrow throws if a column
            // is absent from the result, which the outer catch turns into a closed cursor and a
            // rethrown error.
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
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
            final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
            final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
            // Only the first row is read; with no matching row moveToFirst is false and the method
            // returns null. If several rows matched, the rest would be ignored.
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
              // The uids column is read as a nullable string, and toStringList decides what a NULL
              // column becomes.
              final List<String> _tmpUids = __converters.toStringList(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOn);
              }
              // A NULL timestamp column is passed to fromEpochMillis as null rather than read as 0, so
              // the converter can tell a missing value from a zero.
              final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_1);
              final boolean _tmpHasUnreadItem;
              final int _tmp_2;
              // hasUnreadItem is read as an int and any nonzero value counts as true, which
              // matches the 1 or 0 written by the adapters.
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
              _tmpHasUnreadItem = _tmp_2 != 0;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLastItem)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLastItem);
              }
              // lastItem text is turned back into RawJson by toRawJson, the inverse of the
              // fromRawJson used when it was written.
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
              final boolean _tmpIsPrimary;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrimary);
              _tmpIsPrimary = _tmp_12 != 0;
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
              // isChatBot is read through an Integer so that a NULL column yields a null Boolean
              // instead of false; hasPendingPurchaseConfirm and isScreened below follow the same
              // pattern.
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              final Boolean _tmpIsChatBot;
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
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
              }
              final Boolean _tmpHasPendingPurchaseConfirm;
              if (_tmp_16 == null) {
                _tmpHasPendingPurchaseConfirm = null;
              } else {
                _tmpHasPendingPurchaseConfirm = _tmp_16 != 0;
              }
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfIsScreened)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsScreened);
              }
              final Boolean _tmpIsScreened;
              if (_tmp_17 == null) {
                _tmpIsScreened = null;
              } else {
                _tmpIsScreened = _tmp_17 != 0;
              }
              // isPinned is a primitive field, so it is read without a null check, unlike the
              // three nullable flags above it.
              final boolean _tmpIsPinned;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_18 != 0;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinnedTime);
              }
              final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_19);
              // The 26 constructor arguments follow the same column order as the insert statement;
              // adding a column means changing this call and the matching call in every other
              // reader in this class.
              _result = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // Cleanup on failure: the cursor is closed, the span is finished without overwriting the
          // status set by the inner catch, and the query object is released before rethrowing.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // On success the cursor is closed, the span is finished with OK and the query object is
        // released before the entity, or null, is returned.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  /**
   * Counts the rows for myUid whose isPinned is 1. COUNT(*) always produces one row, so the result
   * is the count, zero when nothing is pinned. Rows pinned without a pinnedTime are counted too,
   * since only isPinned is tested.
   */
  @Override
  public Object countPinnedChannels(final String myUid, final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM channels WHERE isPinned = 1 AND myUid = ?", 1);
    if (myUid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, myUid);
    }
    // As in getChannel, the statement is bound before the callable and released inside it on
    // either path.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Integer _result;
        try {
          try {
            // The null branches cover a missing row or a NULL value, neither of which COUNT(*)
            // produces; column 0 is the only column of the result.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  /**
   * Returns every row whose cid is in cids and whose myUid is in myUids; the lists are not paired,
   * so with cids [a, b] and myUids [x, y] a row with cid a and myUid y also matches. No ORDER BY
   * is given, so the order is whatever SQLite returns.
   */
  @Override
  public Object getChannelsByCids(final List<String> cids, final List<String> myUids,
      final Continuation<? super List<ChannelEntity>> continuation) {
    // The SQL is built per call because the number of placeholders depends on the list sizes.
    // Example: two cids and three myUids give cid IN (?,?) AND myUid IN (?,?,?) with five
    // arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM channels WHERE cid IN (");
    // A null list throws NullPointerException here, before any query runs. An empty list writes an
    // empty IN list, which SQLite accepts and which matches no row, so the result is then an empty
    // list.
    final int _inputSize = cids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND myUid IN (");
    final int _inputSize_1 = myUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount is the total number of placeholders and sizes the pooled query object; the leading
    // 0 adds nothing.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql,
        _argCount);
    // cids take positions 1 to cids.size() and myUids continue at cids.size() + 1; in the example
    // above cids bind to 1 and 2 and myUids to 3, 4 and 5.
    int _argIndex = 1;
    for (String _item : cids) {
      // A null element binds NULL; IN never matches NULL, so null entries select nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // _argIndex_1 starts right after the last cid position, so no myUid value overwrites a cid
    // binding.
    int _argIndex_1 = 1 + _inputSize;
    for (String _item_1 : myUids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindString(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // From here the flow matches getChannel: the callable opens a span, reads the cursor and
    // releases the cursor, span and query on both paths.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelEntity>>() {
      @Override
      public List<ChannelEntity> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "to.valreza.android.db.channel.ChannelDaoV2");
        } else {
          _span = null;
        }
        // The cursor reads the database directly, so it is closed on both the success and failure
        // paths below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
            final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
            final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
            final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
            final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
            final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
            final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
            final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
            final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
            // The list is presized to the row count; with no matching rows it stays empty and is
            // returned as an empty list, never null.
            _result = new ArrayList<ChannelEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so each row is visited once in cursor order.
            while (_cursor.moveToNext()) {
              final ChannelEntity _item;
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
              final boolean _tmpIsPrimary;
              final int _tmp_12;
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsPrimary);
              _tmpIsPrimary = _tmp_12 != 0;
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
              final Integer _tmp_15;
              if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
                _tmp_15 = null;
              } else {
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsChatBot);
              }
              final Boolean _tmpIsChatBot;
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
              final Integer _tmp_16;
              if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
                _tmp_16 = null;
              } else {
                _tmp_16 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
              }
              final Boolean _tmpHasPendingPurchaseConfirm;
              if (_tmp_16 == null) {
                _tmpHasPendingPurchaseConfirm = null;
              } else {
                _tmpHasPendingPurchaseConfirm = _tmp_16 != 0;
              }
              final Integer _tmp_17;
              if (_cursor.isNull(_cursorIndexOfIsScreened)) {
                _tmp_17 = null;
              } else {
                _tmp_17 = _cursor.getInt(_cursorIndexOfIsScreened);
              }
              final Boolean _tmpIsScreened;
              if (_tmp_17 == null) {
                _tmpIsScreened = null;
              } else {
                _tmpIsScreened = _tmp_17 != 0;
              }
              final boolean _tmpIsPinned;
              final int _tmp_18;
              _tmp_18 = _cursor.getInt(_cursorIndexOfIsPinned);
              _tmpIsPinned = _tmp_18 != 0;
              final Long _tmp_19;
              if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
                _tmp_19 = null;
              } else {
                _tmp_19 = _cursor.getLong(_cursorIndexOfPinnedTime);
              }
              final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_19);
              // Each row becomes its own entity; the column order of this constructor call must
              // match the one in getChannel.
              _item = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
              _result.add(_item);
            }
          } catch (Exception _exception) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // On success the span is finished with OK and the pooled query released; the list is
        // returned as built.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  /**
   * Builds a paging source of channels whose cid starts with dm:, that are not hidden, are
   * explicitly not screened, have a myUid other than 'Anonymous' and a non-null lastItem. The two
   * flags can narrow this further; both false applies no extra filter.
   */
  @Override
  public PagingSource<Integer, ChannelEntity> getDmChannels(final boolean hasUnreadItem,
      final boolean isNotReplied) {
    // Each (? = 0 OR ...) clause is an optional filter: bound to 0 it is always true, bound to 1
    // only rows meeting the condition pass. The reply filter keeps rows whose last item came from
    // someone other than myUid, and tests lastItemFromUid IS NOT NULL first because comparing NULL
    // with != yields NULL, not true.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM channels \n"
            + "            WHERE isHidden = 0 \n"
            + "                AND cid LIKE 'dm:%' \n"
            + "                AND isScreened = 0 \n"
            + "                AND myUid != 'Anonymous'\n"
            + "                AND lastItem is not null\n"
            + "                AND (? = 0 OR hasUnreadItem = 1)\n"
            + "                AND (? = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))\n"
            + "            ORDER BY \n"
            + "                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, \n"
            + "                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC,\n"
            + "                modifiedOn DESC\n"
            + "        ";
    // The ORDER BY above puts official rows first, then pinned rows by pinnedTime newest first,
    // then the rest by modifiedOn newest first; SQLite sorts NULL last in descending order, which
    // keeps unpinned rows after pinned ones. Example: an official row A, non-official rows B and C
    // pinned at times 200 and 100, and a non-official unpinned row D come out as A, B, C, D.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The flags bind as 1 or 0 to match the = 0 tests; position 1 is hasUnreadItem and position 2
    // is isNotReplied, in the order of the placeholders.
    int _argIndex = 1;
    final int _tmp = hasUnreadItem ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isNotReplied ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // LimitOffsetPagingSource runs this query page by page with LIMIT and OFFSET added, and
    // invalidates itself when the channels table changes, so any write in this class makes the
    // list reload. Each page's cursor is passed to convertRows.
    return new LimitOffsetPagingSource<ChannelEntity>(_statement, __db, "channels") {
      // Turns one page's cursor into entities; it reads from the cursor's current position and
      // does not close the cursor itself.
      @Override
      public List<ChannelEntity> convertRows(final Cursor _cursor) {
        // Column positions are looked up again for every page, since each page arrives in its own
        // cursor.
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
        final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
        final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
        final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
        final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
        final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
        final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
        final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
        // The page list is presized to the number of rows in this page.
        final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelEntity _item;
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUids)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUids);
          }
          final List<String> _tmpUids = __converters.toStringList(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
          final boolean _tmpHasUnreadItem;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
          _tmpHasUnreadItem = _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastItem)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLastItem);
          }
          final RawJson _tmpLastItem = __converters.toRawJson(_tmp_5);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
          }
          final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
          final String _tmpLastItemFromUid;
          if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
            _tmpLastItemFromUid = null;
          } else {
            _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLastSeenItem);
          }
          final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_7);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
          }
          final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_8);
          final boolean _tmpIsBookmarked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_9 != 0;
          // The WHERE clause already requires isHidden = 0, so this value is always false for rows
          // of this source.
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_11 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_12 != 0;
          final boolean _tmpIsOpen;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsOpen);
          _tmpIsOpen = _tmp_13 != 0;
          final boolean _tmpIsPrimary;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrimary);
          _tmpIsPrimary = _tmp_14 != 0;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfModifiedOn);
          }
          final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_15);
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
          }
          final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_16);
          // The nullable flags keep NULL as a null Boolean here too; since the query demands
          // isScreened = 0, every row in this page reads isScreened as false, never null.
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsChatBot);
          }
          final Boolean _tmpIsChatBot;
          if (_tmp_17 == null) {
            _tmpIsChatBot = null;
          } else {
            _tmpIsChatBot = _tmp_17 != 0;
          }
          final String _tmpMisaToUid;
          if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
            _tmpMisaToUid = null;
          } else {
            _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
          }
          final Integer _tmp_18;
          if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
          }
          final Boolean _tmpHasPendingPurchaseConfirm;
          if (_tmp_18 == null) {
            _tmpHasPendingPurchaseConfirm = null;
          } else {
            _tmpHasPendingPurchaseConfirm = _tmp_18 != 0;
          }
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfIsScreened)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsScreened);
          }
          final Boolean _tmpIsScreened;
          if (_tmp_19 == null) {
            _tmpIsScreened = null;
          } else {
            _tmpIsScreened = _tmp_19 != 0;
          }
          // isPinned is read as an int and any nonzero value is true, matching the CASE WHEN
          // isPinned test in the ORDER BY, which also treats any nonzero value as pinned.
          final boolean _tmpIsPinned;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsPinned);
          _tmpIsPinned = _tmp_20 != 0;
          final Long _tmp_21;
          if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getLong(_cursorIndexOfPinnedTime);
          }
          final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_21);
          // Entities are added in the query's ORDER BY order, so the page keeps the official,
          // pinned, then modifiedOn ranking.
          _item = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
          _result.add(_item);
        }
        // An empty page gives an empty list rather than null.
        return _result;
      }
    };
  }

  /**
   * Same conditions, flags and ordering as getDmChannels, but only channels whose otherUid equals
   * a uid in the subscriber table are kept. A channel appears once for each matching subscriber
   * row.
   */
  @Override
  public PagingSource<Integer, ChannelEntity> getSubscribedDmChannels(
      final boolean hasUnreadItem, final boolean isNotReplied) {
    // The filters sit in the JOIN's ON clause rather than in a WHERE; for an inner join this
    // selects the same rows. SELECT * also returns the subscriber columns, while convertRows reads
    // only the channel columns it looks up by name.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM channels \n"
            + "                JOIN subscriber ON otherUid = uid \n"
            + "                AND isHidden = 0 \n"
            + "                AND cid LIKE 'dm:%' \n"
            + "                AND isScreened = 0 \n"
            + "                AND myUid != 'Anonymous'\n"
            + "                AND lastItem is not null\n"
            + "                AND (? = 0 OR hasUnreadItem = 1)\n"
            + "                AND (? = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))\n"
            + "            ORDER BY \n"
            + "                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, \n"
            + "                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, \n"
            + "                modifiedOn DESC\n"
            + "        ";
    // The two flags bind exactly as in getDmChannels, as 1 or 0 at positions 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = hasUnreadItem ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isNotReplied ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Both channels and subscriber are listed as observed tables, so a change to either one
    // invalidates this source and reloads the list.
    return new LimitOffsetPagingSource<ChannelEntity>(_statement, __db, "channels", "subscriber") {
      @Override
      public List<ChannelEntity> convertRows(final Cursor _cursor) {
        // Rows here come from the joined result, yet the same 26 channel columns are looked up by
        // name as in the other readers.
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
        final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
        final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
        final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
        final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
        final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
        final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
        final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
        // Presized to this page's row count; an empty page yields an empty list.
        final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelEntity _item;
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUids)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUids);
          }
          final List<String> _tmpUids = __converters.toStringList(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
          final boolean _tmpHasUnreadItem;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
          _tmpHasUnreadItem = _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastItem)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLastItem);
          }
          final RawJson _tmpLastItem = __converters.toRawJson(_tmp_5);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
          }
          final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
          final String _tmpLastItemFromUid;
          if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
            _tmpLastItemFromUid = null;
          } else {
            _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLastSeenItem);
          }
          final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_7);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
          }
          final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_8);
          final boolean _tmpIsBookmarked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_11 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_12 != 0;
          final boolean _tmpIsOpen;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsOpen);
          _tmpIsOpen = _tmp_13 != 0;
          final boolean _tmpIsPrimary;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrimary);
          _tmpIsPrimary = _tmp_14 != 0;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfModifiedOn);
          }
          final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_15);
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
          }
          final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_16);
          // isChatBot again goes through an Integer to keep NULL as a null Boolean; the join adds
          // no condition on it, so all three states can appear.
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsChatBot);
          }
          final Boolean _tmpIsChatBot;
          if (_tmp_17 == null) {
            _tmpIsChatBot = null;
          } else {
            _tmpIsChatBot = _tmp_17 != 0;
          }
          final String _tmpMisaToUid;
          if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
            _tmpMisaToUid = null;
          } else {
            _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
          }
          final Integer _tmp_18;
          if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
          }
          final Boolean _tmpHasPendingPurchaseConfirm;
          if (_tmp_18 == null) {
            _tmpHasPendingPurchaseConfirm = null;
          } else {
            _tmpHasPendingPurchaseConfirm = _tmp_18 != 0;
          }
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfIsScreened)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsScreened);
          }
          final Boolean _tmpIsScreened;
          if (_tmp_19 == null) {
            _tmpIsScreened = null;
          } else {
            _tmpIsScreened = _tmp_19 != 0;
          }
          final boolean _tmpIsPinned;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsPinned);
          _tmpIsPinned = _tmp_20 != 0;
          final Long _tmp_21;
          if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getLong(_cursorIndexOfPinnedTime);
          }
          final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_21);
          // The entity is built only from channel columns; no subscriber data reaches
          // ChannelEntity.
          _item = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Adds isPrimary = 1 to the getDmChannels conditions, so rows with isPrimary 0 are left out; the
   * flags and ordering are unchanged.
   */
  @Override
  public PagingSource<Integer, ChannelEntity> getPrimaryDmChannels(
      final boolean hasUnreadItem, final boolean isNotReplied) {
    // Apart from the isPrimary line, this WHERE clause and ORDER BY are the same as in
    // getDmChannels, so a change to the shared conditions has to be made in all four list queries.
    final String _sql = "\n"
            + "            SELECT * \n"
            + "            FROM channels \n"
            + "            WHERE isHidden = 0 \n"
            + "                AND cid LIKE 'dm:%' \n"
            + "                AND isScreened = 0 \n"
            + "                AND isPrimary = 1 \n"
            + "                AND myUid != 'Anonymous'\n"
            + "                AND lastItem is not null\n"
            + "                AND (? = 0 OR hasUnreadItem = 1)\n"
            + "                AND (? = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))\n"
            + "            ORDER BY \n"
            + "                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, \n"
            + "                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, \n"
            + "                modifiedOn DESC\n"
            + "        ";
    // The flags bind at positions 1 and 2, as in the other list queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = hasUnreadItem ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isNotReplied ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Only the channels table is observed, so any write there, such as a change of isPrimary
    // through the insert or update adapters, invalidates this source.
    return new LimitOffsetPagingSource<ChannelEntity>(_statement, __db, "channels") {
      @Override
      public List<ChannelEntity> convertRows(final Cursor _cursor) {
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
        final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
        final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
        final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
        final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
        final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
        final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
        final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
        final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelEntity _item;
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUids)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUids);
          }
          final List<String> _tmpUids = __converters.toStringList(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
          final boolean _tmpHasUnreadItem;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
          _tmpHasUnreadItem = _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastItem)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLastItem);
          }
          final RawJson _tmpLastItem = __converters.toRawJson(_tmp_5);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
          }
          final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
          final String _tmpLastItemFromUid;
          if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
            _tmpLastItemFromUid = null;
          } else {
            _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLastSeenItem);
          }
          final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_7);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
          }
          final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_8);
          final boolean _tmpIsBookmarked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_11 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_12 != 0;
          final boolean _tmpIsOpen;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsOpen);
          _tmpIsOpen = _tmp_13 != 0;
          // isPrimary is read like any other flag; for rows of this source it is always true
          // because the query requires isPrimary = 1.
          final boolean _tmpIsPrimary;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrimary);
          _tmpIsPrimary = _tmp_14 != 0;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfModifiedOn);
          }
          final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_15);
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
          }
          final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_16);
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsChatBot);
          }
          final Boolean _tmpIsChatBot;
          if (_tmp_17 == null) {
            _tmpIsChatBot = null;
          } else {
            _tmpIsChatBot = _tmp_17 != 0;
          }
          final String _tmpMisaToUid;
          if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
            _tmpMisaToUid = null;
          } else {
            _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
          }
          final Integer _tmp_18;
          if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
          }
          final Boolean _tmpHasPendingPurchaseConfirm;
          if (_tmp_18 == null) {
            _tmpHasPendingPurchaseConfirm = null;
          } else {
            _tmpHasPendingPurchaseConfirm = _tmp_18 != 0;
          }
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfIsScreened)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsScreened);
          }
          final Boolean _tmpIsScreened;
          if (_tmp_19 == null) {
            _tmpIsScreened = null;
          } else {
            _tmpIsScreened = _tmp_19 != 0;
          }
          final boolean _tmpIsPinned;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsPinned);
          _tmpIsPinned = _tmp_20 != 0;
          final Long _tmp_21;
          if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getLong(_cursorIndexOfPinnedTime);
          }
          final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_21);
          // The constructor call keeps the shared 26-column order; rows are added in the ORDER BY
          // sequence.
          _item = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Adds isBookmarked = 1 to the getDmChannels conditions; the flags and ordering are unchanged,
   * so a bookmarked official row still comes first.
   */
  @Override
  public PagingSource<Integer, ChannelEntity> getBookmarkedDmChannels(
      final boolean hasUnreadItem, final boolean isNotReplied) {
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM channels \n"
            + "            WHERE isBookmarked = 1 \n"
            + "                AND isHidden = 0 \n"
            + "                AND cid LIKE 'dm:%' \n"
            + "                AND isScreened = 0 \n"
            + "                AND myUid != 'Anonymous'\n"
            + "                AND lastItem is not null\n"
            + "                AND (? = 0 OR hasUnreadItem = 1)\n"
            + "                AND (? = 0 OR (lastItemFromUid IS NOT NULL AND myUid != lastItemFromUid))\n"
            + "            ORDER BY \n"
            + "                CASE WHEN isOfficial = 1 THEN 0 ELSE 1 END, \n"
            + "                CASE WHEN isPinned THEN pinnedTime ELSE NULL END DESC, \n"
            + "                modifiedOn DESC\n"
            + "        ";
    // Same two flag bindings as the other list queries; their meaning does not depend on the
    // isBookmarked condition.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = hasUnreadItem ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = isNotReplied ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Observes only channels, so bookmarking or unbookmarking a channel through any write in this
    // class reloads this list.
    return new LimitOffsetPagingSource<ChannelEntity>(_statement, __db, "channels") {
      @Override
      public List<ChannelEntity> convertRows(final Cursor _cursor) {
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
        final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
        final int _cursorIndexOfModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOn");
        final int _cursorIndexOfRealModifiedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "realModifiedOn");
        final int _cursorIndexOfIsChatBot = CursorUtil.getColumnIndexOrThrow(_cursor, "isChatBot");
        final int _cursorIndexOfMisaToUid = CursorUtil.getColumnIndexOrThrow(_cursor, "misaToUid");
        final int _cursorIndexOfHasPendingPurchaseConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPendingPurchaseConfirm");
        final int _cursorIndexOfIsScreened = CursorUtil.getColumnIndexOrThrow(_cursor, "isScreened");
        final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinned");
        final int _cursorIndexOfPinnedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pinnedTime");
        final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ChannelEntity _item;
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
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfUids)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfUids);
          }
          final List<String> _tmpUids = __converters.toStringList(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfCreatedOn)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfCreatedOn);
          }
          final Instant _tmpCreatedOn = __converters.fromEpochMillis(_tmp_3);
          final boolean _tmpHasUnreadItem;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasUnreadItem);
          _tmpHasUnreadItem = _tmp_4 != 0;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfLastItem)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLastItem);
          }
          final RawJson _tmpLastItem = __converters.toRawJson(_tmp_5);
          final Long _tmp_6;
          if (_cursor.isNull(_cursorIndexOfLastItemCreatedOn)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfLastItemCreatedOn);
          }
          final Instant _tmpLastItemCreatedOn = __converters.fromEpochMillis(_tmp_6);
          final String _tmpLastItemFromUid;
          if (_cursor.isNull(_cursorIndexOfLastItemFromUid)) {
            _tmpLastItemFromUid = null;
          } else {
            _tmpLastItemFromUid = _cursor.getString(_cursorIndexOfLastItemFromUid);
          }
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfLastSeenItem)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfLastSeenItem);
          }
          final LastSeenItem _tmpLastSeenItem = __converters.toLastSeenItem(_tmp_7);
          final Long _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLastSeenItemCreatedOn)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getLong(_cursorIndexOfLastSeenItemCreatedOn);
          }
          final Instant _tmpLastSeenItemCreatedOn = __converters.fromEpochMillis(_tmp_8);
          // isBookmarked always reads true here, since the query keeps only rows with isBookmarked
          // = 1.
          final boolean _tmpIsBookmarked;
          final int _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsBookmarked);
          _tmpIsBookmarked = _tmp_9 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_10;
          _tmp_10 = _cursor.getInt(_cursorIndexOfIsHidden);
          _tmpIsHidden = _tmp_10 != 0;
          final boolean _tmpIsMuted;
          final int _tmp_11;
          _tmp_11 = _cursor.getInt(_cursorIndexOfIsMuted);
          _tmpIsMuted = _tmp_11 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_12;
          _tmp_12 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_12 != 0;
          final boolean _tmpIsOpen;
          final int _tmp_13;
          _tmp_13 = _cursor.getInt(_cursorIndexOfIsOpen);
          _tmpIsOpen = _tmp_13 != 0;
          final boolean _tmpIsPrimary;
          final int _tmp_14;
          _tmp_14 = _cursor.getInt(_cursorIndexOfIsPrimary);
          _tmpIsPrimary = _tmp_14 != 0;
          final Long _tmp_15;
          if (_cursor.isNull(_cursorIndexOfModifiedOn)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _cursor.getLong(_cursorIndexOfModifiedOn);
          }
          final Instant _tmpModifiedOn = __converters.fromEpochMillis(_tmp_15);
          final Long _tmp_16;
          if (_cursor.isNull(_cursorIndexOfRealModifiedOn)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _cursor.getLong(_cursorIndexOfRealModifiedOn);
          }
          final Instant _tmpRealModifiedOn = __converters.fromEpochMillis(_tmp_16);
          final Integer _tmp_17;
          if (_cursor.isNull(_cursorIndexOfIsChatBot)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _cursor.getInt(_cursorIndexOfIsChatBot);
          }
          final Boolean _tmpIsChatBot;
          if (_tmp_17 == null) {
            _tmpIsChatBot = null;
          } else {
            _tmpIsChatBot = _tmp_17 != 0;
          }
          final String _tmpMisaToUid;
          if (_cursor.isNull(_cursorIndexOfMisaToUid)) {
            _tmpMisaToUid = null;
          } else {
            _tmpMisaToUid = _cursor.getString(_cursorIndexOfMisaToUid);
          }
          final Integer _tmp_18;
          if (_cursor.isNull(_cursorIndexOfHasPendingPurchaseConfirm)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _cursor.getInt(_cursorIndexOfHasPendingPurchaseConfirm);
          }
          final Boolean _tmpHasPendingPurchaseConfirm;
          if (_tmp_18 == null) {
            _tmpHasPendingPurchaseConfirm = null;
          } else {
            _tmpHasPendingPurchaseConfirm = _tmp_18 != 0;
          }
          final Integer _tmp_19;
          if (_cursor.isNull(_cursorIndexOfIsScreened)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _cursor.getInt(_cursorIndexOfIsScreened);
          }
          final Boolean _tmpIsScreened;
          if (_tmp_19 == null) {
            _tmpIsScreened = null;
          } else {
            _tmpIsScreened = _tmp_19 != 0;
          }
          final boolean _tmpIsPinned;
          final int _tmp_20;
          _tmp_20 = _cursor.getInt(_cursorIndexOfIsPinned);
          _tmpIsPinned = _tmp_20 != 0;
          final Long _tmp_21;
          if (_cursor.isNull(_cursorIndexOfPinnedTime)) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _cursor.getLong(_cursorIndexOfPinnedTime);
          }
          final Instant _tmpPinnedTime = __converters.fromEpochMillis(_tmp_21);
          _item = new ChannelEntity(_tmpCid,_tmpType,_tmpMyUid,_tmpOtherUid,_tmpUids,_tmpCreatedOn,_tmpHasUnreadItem,_tmpLastItem,_tmpLastItemCreatedOn,_tmpLastItemFromUid,_tmpLastSeenItem,_tmpLastSeenItemCreatedOn,_tmpIsBookmarked,_tmpIsHidden,_tmpIsMuted,_tmpIsOfficial,_tmpIsOpen,_tmpIsPrimary,_tmpModifiedOn,_tmpRealModifiedOn,_tmpIsChatBot,_tmpMisaToUid,_tmpHasPendingPurchaseConfirm,_tmpIsScreened,_tmpIsPinned,_tmpPinnedTime);
          _result.add(_item);
        }
        // Returns the page in query order; an empty page gives an empty list.
        return _result;
      }
    };
  }
}
