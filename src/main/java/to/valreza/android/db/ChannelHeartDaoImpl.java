/*
 * Stores and observes per-user heart counts for channels in the channelHearts table. Writes go
 * through one insertion adapter that maps each ChannelHeart onto five columns, converting its two
 * Instant timestamps to epoch milliseconds, inside a transaction on Room's transaction dispatcher.
 * Reads go through a LiveData that re-runs one bound query whenever the channelHearts table is
 * invalidated, mapping each row back and turning the millisecond columns into Instant values. The
 * same converters instance serves both directions, so its write and read conversions must stay
 * inverses of each other.
 */
package to.valreza.android.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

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

import androidx.sqlite.db.SupportSQLiteStatement;
import to.valreza.android.model.ChannelHeart;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class ChannelHeartDaoImpl extends ChannelHeartDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. Its bind order must match the five
   * columns listed in createQuery.
   */
  public final EntityInsertionAdapter<ChannelHeart> __insertionAdapterOfChannelHeart;

  public final Converters converters = new Converters();

  public ChannelHeartDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelHeart = new EntityInsertionAdapter<ChannelHeart>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing the batch. The created time goes to the column spelled
        // channelHeart_createdAd, and the read path uses that same name.
        return "INSERT OR REPLACE INTO `channelHearts` (`channelHeart_cid`,`channelHeart_myUid`,`channelHeart_heartCount`,`channelHeart_createdAd`,`channelHeart_modifiedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ChannelHeart value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCid());
        }
        if (value.getMyUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMyUid());
        }
        // The heart count is always bound as a number, never as NULL.
        stmt.bindLong(3, value.getHeartCount());
        final Long _tmp;
        // A null result from the converter is stored as NULL. On read, a NULL column is passed
        // back to fromEpochMillis as null.
        _tmp = converters.toEpochMillis(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.toEpochMillis(value.getModifiedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertChannelHearts(final List<ChannelHeart> channelHearts,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelHeartDao");
        }
        // One transaction wraps the whole list, so either every heart is written or, after an
        // exception, none are.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChannelHeart.insert(channelHearts);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch(Exception e) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(e);
          }
          throw e;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<ChannelHeart>> observeChannelHearts(final String myUid) {
    // A null myUid binds NULL, and channelHeart_myUid = NULL is never true in SQL, so the LiveData
    // then yields an empty list.
    final String _sql = "SELECT * FROM channelHearts WHERE channelHeart_myUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (myUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myUid);
    }
    // The statement is bound once here and reused on every re-query. The false flag means the
    // query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"channelHearts"}, false, new Callable<List<ChannelHeart>>() {
      @Override
      public List<ChannelHeart> call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ChannelHeartDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ChannelHeart> _result;
        try {
          try {
            // Column positions are looked up by name once per run, before the row loop. The names
            // must match the ones the insertion adapter writes.
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelHeart_cid");
            final int _cursorIndexOfMyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelHeart_myUid");
            final int _cursorIndexOfHeartCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channelHeart_heartCount");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "channelHeart_createdAd");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "channelHeart_modifiedAt");
            // The list is sized from the row count. With no matching rows the result is an empty
            // list, never null.
            _result = new ArrayList<ChannelHeart>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ChannelHeart _item;
              final String _tmpCid;
              if (_cursor.isNull(_cursorIndexOfCid)) {
                _tmpCid = null;
              } else {
                _tmpCid = _cursor.getString(_cursorIndexOfCid);
              }
              final String _tmpMyUid;
              if (_cursor.isNull(_cursorIndexOfMyUid)) {
                _tmpMyUid = null;
              } else {
                _tmpMyUid = _cursor.getString(_cursorIndexOfMyUid);
              }
              final int _tmpHeartCount;
              _tmpHeartCount = _cursor.getInt(_cursorIndexOfHeartCount);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Instant _tmpCreatedAt;
              _tmpCreatedAt = converters.fromEpochMillis(_tmp);
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedAt);
              }
              final Instant _tmpModifiedAt;
              _tmpModifiedAt = converters.fromEpochMillis(_tmp_1);
              _item = new ChannelHeart(_tmpCid,_tmpMyUid,_tmpHeartCount,_tmpCreatedAt,_tmpModifiedAt);
              _result.add(_item);
            }
          } catch(Exception e) {
            // This inner catch only records the exception on the span. The outer catch then closes
            // the cursor and finishes the span before rethrowing.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(e);
            }
            throw e;
          }
        } catch(Throwable e) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw e;
        }
        // On success the cursor is closed here rather than in a finally block, because the failure
        // path has already closed it.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        // The statement is released only when this callable is finalized, since every re-query
        // reuses it.
        _statement.release();
      }
    });
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
