/*
 * Stores and reads feed items and link metadata in the app's Room database. Writes go through
 * insertion adapters that bind entity fields to numbered placeholders, or through shared DELETE
 * statements. Each write runs on Room's coroutine path inside one transaction. Reads map cursor
 * columns back into FeedItemLocal or LinkMetadata, turning stored epoch millis into Instant values
 * through the shared Converters. Every operation opens a Sentry child span only when a current
 * span exists, and records a failure on it before rethrowing.
 */
package to.valreza.android.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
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

import to.valreza.android.model.FeedItemLocal;
import to.valreza.android.model.LinkMetadata;

/**
 * Implements FeedDao's abstract queries against the feed and LinkMetadata tables. Every adapter,
 * shared statement and transaction below is built on the single __db passed to the constructor.
 */
public final class FeedDaoImpl extends FeedDao {
  public final RoomDatabase __db;

  /**
   * Feed writer that uses INSERT OR IGNORE: a row that hits a constraint conflict with an existing
   * row is skipped, and the stored row is left untouched.
   */
  public final EntityInsertionAdapter<FeedItemLocal> __insertionAdapterOfFeedItemLocal;

  /**
   * Feed writer that uses INSERT OR REPLACE: a conflicting stored row is removed and the new row
   * is written in its place.
   */
  public final EntityInsertionAdapter<FeedItemLocal> __replacementAdapterOfFeedItemLocal;

  /**
   * LinkMetadata writes always use INSERT OR REPLACE, so saving the same row again overwrites the
   * stored one.
   */
  public final EntityInsertionAdapter<LinkMetadata> __insertionAdapterOfLinkMetadata;

  /**
   * Compiled once and reused across calls; each use acquires it and must release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSubscribed;

  /**
   * Converts between Instant and the epoch-millisecond Long stored in the createdAt columns, for
   * both tables.
   */
  public final Converters __converters = new Converters();

  public FeedDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedItemLocal = new EntityInsertionAdapter<FeedItemLocal>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices below: id is 1, authorUid 2, createdAt 3,
        // isRead 4, isSubscribed 5.
        return "INSERT OR IGNORE INTO `feed` (`id`,`authorUid`,`createdAt`,`isRead`,`isSubscribed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FeedItemLocal value) {
        // A null id or authorUid is written as SQL NULL instead of throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthorUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthorUid());
        }
        // createdAt is stored as epoch millis. When the converter yields null, the column gets
        // NULL.
        final Long _tmp = __converters.toEpochMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Booleans are stored as integers, so isRead true binds 1 and false binds 0. observeLatest
        // reads any nonzero value back as true.
        final int _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__replacementAdapterOfFeedItemLocal = new EntityInsertionAdapter<FeedItemLocal>(__db) {
      @Override
      public String createQuery() {
        // The binding below matches the INSERT OR IGNORE adapter field for field; only the
        // conflict clause differs. A column change must be made in both adapters and in
        // observeLatest's mapping.
        return "INSERT OR REPLACE INTO `feed` (`id`,`authorUid`,`createdAt`,`isRead`,`isSubscribed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final FeedItemLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthorUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthorUid());
        }
        final Long _tmp = __converters.toEpochMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final int _tmp_1 = value.isRead() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        final int _tmp_2 = value.isSubscribed() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__insertionAdapterOfLinkMetadata = new EntityInsertionAdapter<LinkMetadata>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders. The bind indices below follow this column list, and getLinkMetadata
        // reads the same columns by name.
        return "INSERT OR REPLACE INTO `LinkMetadata` (`link`,`title`,`imageUrl`,`imageWidth`,`imageHeight`,`width`,`height`,`urlHost`,`isValid`,`oEmbedHtml`,`isPrivate`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LinkMetadata value) {
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // Dimensions are nullable Integers. A present value is widened to long for binding, and a
        // missing one becomes NULL.
        if (value.getImageWidth() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getImageWidth());
        }
        if (value.getImageHeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getImageHeight());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getHeight());
        }
        if (value.getUrlHost() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrlHost());
        }
        // isValid is a primitive boolean, so it is always written as 1 or 0 and never as NULL.
        final int _tmp = value.isValid() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getOEmbedHtml() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOEmbedHtml());
        }
        // isPrivate has three states: null binds NULL, true binds 1 and false binds 0.
        // getLinkMetadata restores all three when reading.
        final Integer _tmp_1;
        if (value.isPrivate() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPrivate() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __converters.toEpochMillis(value.getCreatedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_2);
        }
      }
    };
    // Removes every feed row, both subscribed and unsubscribed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubscribed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows whose isSubscribed was stored as 1, so unsubscribed rows remain.
        final String _query = "DELETE FROM feed WHERE isSubscribed = 1";
        return _query;
      }
    };
  }

  // Runs the DAO's default implementation inside a database transaction.
  @Override
  public Object clearSubscribedFeed(final Continuation<? super Unit> continuation) {
    // withTransaction passes each continuation to the superclass body, so every DAO call made
    // there joins one transaction and commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeedDaoImpl.super.clearSubscribedFeed(__cont), continuation);
  }

  // Runs the DAO's default implementation inside a database transaction.
  @Override
  public Object clearAllFeed(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeedDaoImpl.super.clearAllFeed(__cont), continuation);
  }

  /**
   * Runs on Room's coroutine executor with the inTransaction flag set, and resumes the caller with
   * Unit. An empty list inserts nothing, but the transaction still opens and commits.
   */
  @Override
  public Object insertFeedItems(final List<FeedItemLocal> feedItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The span is a child of whatever span is current. With none, _tmpchild stays null and
        // every span call below is skipped.
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        // One transaction makes the whole batch atomic. endTransaction in finally commits only if
        // setTransactionSuccessful was reached; otherwise every row of the batch is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedItemLocal.insert(feedItems);
          __db.setTransactionSuccessful();
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
            _tmpchild.setThrowable(_exception);
          }
          // The exception is rethrown after the span records it, so the caller's coroutine still
          // fails.
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Same transactional flow as insertFeedItems. It uses the replacing adapter, so incoming items
   * overwrite conflicting stored rows instead of being skipped.
   */
  @Override
  public Object replaceFeedItems(final List<FeedItemLocal> feedItems,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        __db.beginTransaction();
        try {
          __replacementAdapterOfFeedItemLocal.insert(feedItems);
          __db.setTransactionSuccessful();
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
            _tmpchild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Writes the whole list in one transaction through the replacing LinkMetadata adapter. A failure
   * on any item rolls back the items already written in that call.
   */
  @Override
  public Object insertLinkMetadata(final List<LinkMetadata> items, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfLinkMetadata.insert(items);
          __db.setTransactionSuccessful();
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
            _tmpchild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Returns a LiveData that runs the query again whenever the feed table is invalidated. It emits
   * the newest row for the given subscription flag, or null when no row matches.
   */
  @Override
  public LiveData<FeedItemLocal> observeLatestFeedItem(final boolean isSubscribed) {
    // With DESC ordering and LIMIT 1, the row with the largest createdAt wins. SQLite sorts NULLs
    // lowest, so rows without a createdAt come last.
    final String _sql = "SELECT * FROM feed WHERE isSubscribed = ? ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how the adapters store isSubscribed. The statement is
    // bound once here and reused for every later emission.
    final int _tmp = isSubscribed ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Only the "feed" table is observed, and false means the query is not wrapped in a
    // transaction. Changes to LinkMetadata do not trigger a reload.
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<FeedItemLocal>() {
      @Override
      public void finalize() {
        // The statement lives as long as this callable, so it is released only when the callable
        // is finalized, not after each query.
        _statement.release();
      }

      @Override
      public FeedItemLocal call() throws Exception {
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        // The query runs again on every call, which is how each invalidation yields a fresh value.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final FeedItemLocal _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
            // An empty result leaves moveToFirst false, and the LiveData then emits null.
            if(_cursor.moveToFirst()) {
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpAuthorUid;
              if (_cursor.isNull(_cursorIndexOfAuthorUid)) {
                _tmpAuthorUid = null;
              } else {
                _tmpAuthorUid = _cursor.getString(_cursorIndexOfAuthorUid);
              }
              final Long _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Instant _tmpCreatedAt_1;
              // The stored millis, or null, are turned back into an Instant by the same Converters
              // that wrote them.
              _tmpCreatedAt_1 = __converters.fromEpochMillis(_tmpCreatedAt);
              final boolean _tmpIsRead;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
              // Any nonzero integer becomes true. A stored 1 gives true and 0 gives false.
              _tmpIsRead = _tmp_1 != 0;
              final boolean _tmpIsSubscribed;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSubscribed);
              _tmpIsSubscribed = _tmp_2 != 0;
              _result = new FeedItemLocal(_tmpId,_tmpAuthorUid,_tmpCreatedAt_1,_tmpIsRead,_tmpIsSubscribed);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            if (_tmpchild != null) {
              _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
              _tmpchild.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // The cursor is closed on both the failure path and the success path below, so an
          // exception does not leak it.
          _cursor.close();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_tmpchild != null) {
          _tmpchild.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  /**
   * Same tracking as observeLatestFeedItem, but every unread row of the feed is mapped.
   */
  @Override
  public LiveData<List<FeedItemLocal>> subscribedUnread(final boolean isSubscribed) {
    final String _sql = "SELECT * FROM feed WHERE isSubscribed = ? AND isRead = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isSubscribed ? 1 : 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"feed"}, false, new Callable<List<FeedItemLocal>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FeedItemLocal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
          final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscribed");
          final List<FeedItemLocal> _result = new ArrayList<FeedItemLocal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _tmpCreatedAt = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.add(new FeedItemLocal(
                _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
                _cursor.isNull(_cursorIndexOfAuthorUid) ? null : _cursor.getString(_cursorIndexOfAuthorUid),
                __converters.fromEpochMillis(_tmpCreatedAt),
                _cursor.getInt(_cursorIndexOfIsRead) != 0,
                _cursor.getInt(_cursorIndexOfIsSubscribed) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Blocking lookup by link. It returns the first matching row, or null when none matches.
   */
  @Override
  public LinkMetadata getLinkMetadata(final String url) {
    final ISpan _tmpscope = Sentry.getSpan();
    final ISpan _tmpchild;
    if (_tmpscope != null) {
      _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
    } else {
      _tmpchild = null;
    }
    final String _sql = "SELECT * FROM LinkMetadata WHERE link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL. Because `link = NULL` is never true in SQL, the lookup then finds no
    // row and returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    // Fails the call when it is made inside a suspending transaction, where a blocking query must
    // not run.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final LinkMetadata _result;
    try {
      try {
        final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "imageWidth");
        final int _cursorIndexOfImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "imageHeight");
        final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
        final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
        final int _cursorIndexOfUrlHost = CursorUtil.getColumnIndexOrThrow(_cursor, "urlHost");
        final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
        final int _cursorIndexOfOEmbedHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "oEmbedHtml");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        // Only the first row is mapped. An empty result yields null.
        if(_cursor.moveToFirst()) {
          final String _tmpLink;
          if (_cursor.isNull(_cursorIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final Integer _tmpImageWidth;
          if (_cursor.isNull(_cursorIndexOfImageWidth)) {
            _tmpImageWidth = null;
          } else {
            _tmpImageWidth = _cursor.getInt(_cursorIndexOfImageWidth);
          }
          final Integer _tmpImageHeight;
          if (_cursor.isNull(_cursorIndexOfImageHeight)) {
            _tmpImageHeight = null;
          } else {
            _tmpImageHeight = _cursor.getInt(_cursorIndexOfImageHeight);
          }
          final Integer _tmpWidth;
          if (_cursor.isNull(_cursorIndexOfWidth)) {
            _tmpWidth = null;
          } else {
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
          }
          final Integer _tmpHeight;
          if (_cursor.isNull(_cursorIndexOfHeight)) {
            _tmpHeight = null;
          } else {
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
          }
          final String _tmpUrlHost;
          if (_cursor.isNull(_cursorIndexOfUrlHost)) {
            _tmpUrlHost = null;
          } else {
            _tmpUrlHost = _cursor.getString(_cursorIndexOfUrlHost);
          }
          final boolean _tmpIsValid;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsValid);
          // isValid is read as a plain int, so a NULL in that column would be read as 0, which
          // gives false.
          _tmpIsValid = _tmp != 0;
          final String _tmpOEmbedHtml;
          if (_cursor.isNull(_cursorIndexOfOEmbedHtml)) {
            _tmpOEmbedHtml = null;
          } else {
            _tmpOEmbedHtml = _cursor.getString(_cursorIndexOfOEmbedHtml);
          }
          final Boolean _tmpIsPrivate;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
          }
          // Restores the three states written by the adapter: NULL becomes null, 0 becomes false,
          // and any nonzero value becomes true.
          _tmpIsPrivate = _tmp_1 == null ? null : _tmp_1 != 0;
          final Long _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Instant _tmpCreatedAt_1;
          _tmpCreatedAt_1 = __converters.fromEpochMillis(_tmpCreatedAt);
          _result = new LinkMetadata(_tmpLink,_tmpTitle,_tmpImageUrl,_tmpImageWidth,_tmpImageHeight,_tmpWidth,_tmpHeight,_tmpUrlHost,_tmpIsValid,_tmpOEmbedHtml,_tmpIsPrivate,_tmpCreatedAt_1);
        } else {
          _result = null;
        }
      } catch (Exception _exception) {
        if (_tmpchild != null) {
          _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
          _tmpchild.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_tmpchild != null) {
        _tmpchild.finish();
      }
      // This statement is acquired for each call, so it is released on both the failure and
      // success paths.
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_tmpchild != null) {
      _tmpchild.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * The shared statement is acquired before the transaction starts. It is released in finally
   * after endTransaction, so it returns to reuse even when the delete fails.
   */
  @Override
  public Object deleteAllFeed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of affected rows is ignored, and deleting from an empty table still commits
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
            _tmpchild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same flow as deleteAll, but it uses the subscribed-only statement. Unsubscribed rows survive,
   * and a failure rolls back the delete.
   */
  @Override
  public Object deleteSubscribedFeed(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _tmpscope = Sentry.getSpan();
        final ISpan _tmpchild;
        if (_tmpscope != null) {
          _tmpchild = _tmpscope.startChild("db.sql.room", "to.valreza.android.db.FeedDao");
        } else {
          _tmpchild = null;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubscribed.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_tmpchild != null) {
            _tmpchild.setStatus(SpanStatus.INTERNAL_ERROR);
            _tmpchild.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_tmpchild != null) {
            _tmpchild.finish();
          }
          __preparedStmtOfDeleteSubscribed.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty immutable list, so no converter classes are reported as required here.
   */
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
