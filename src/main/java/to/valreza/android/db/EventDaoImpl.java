/*
 * Stores and reads per-target visibility records for events in the event_visibility table, through
 * the Room database passed to the constructor. Writes go through one insertion adapter inside a
 * transaction. Both lookups run the same one-row SELECT: findVisibility runs it once as a
 * suspending call, and observeVisibility runs it as LiveData that reruns whenever the table
 * changes. When a Sentry span is active, every write and query is wrapped in a child span that is
 * marked OK or INTERNAL_ERROR and then finished. The hideUntil Instant passes through the shared
 * Converters instance as epoch milliseconds in both directions.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.Instant;

import to.valreza.android.model.EventVisibility;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl extends EventVisibilityDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<EventVisibility> __insertionAdapterOfEventVisibility;

  // One Converters instance is shared by the insert binder and both cursor readers, so hideUntil
  // is written and read with the same conversion.
  public final Converters __converters = new Converters();

  public EventDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once per DAO instance and reused for every insert. Its bind fills
    // placeholders 1 to 3 in the column order of the INSERT text, so a change to either side must
    // be matched on the other.
    this.__insertionAdapterOfEventVisibility = new EntityInsertionAdapter<EventVisibility>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a visibility that conflicts with an existing row overwrites that row
        // instead of failing, so inserting the same event and target again updates hideUntil.
        return "INSERT OR REPLACE INTO `event_visibility` (`eventId`,`targetUid`,`hideUntil`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventVisibility entity) {
        // A null id is bound as SQL NULL rather than passed to bindString; whether the row is then
        // accepted depends on the table's constraints.
        if (entity.getEventId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getEventId());
        }
        if (entity.getTargetUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTargetUid());
        }
        // When the converter yields null, column 3 is bound as NULL; otherwise the millisecond
        // count is bound as a long.
        final Long _tmp = __converters.toEpochMillis(entity.getHideUntil());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
  }

  @Override
  public Object insertVisibilities(final List<EventVisibility> visibilities,
      final Continuation<? super Unit> arg1) {
    // The explicit begin and end around the adapter call make the whole list commit or roll back
    // together. If one element fails, none of the list stays stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A child span is created only when a Sentry span is current on the thread that runs this
        // block; otherwise every span call below is skipped.
        final ISpan _writerSpan = Sentry.getSpan();
        final ISpan _span = _writerSpan != null ? _writerSpan.startChild("db.sql.room", "to.valreza.android.db.EventDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventVisibility.insert(visibilities);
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
          // endTransaction commits only if setTransactionSuccessful was reached. When the insert
          // throws, it rolls back before the exception leaves this block.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  @Override
  public Object findVisibility(final String targetUid, final String eventId,
      final Continuation<? super EventVisibility> arg2) {
    // The method takes targetUid before eventId, but the values are bound in the placeholder order
    // of this SQL: eventId to 1 and targetUid to 2.
    final String _sql = "SELECT * FROM event_visibility WHERE eventId = ? AND targetUid = ? LIMIT 1";
    // The statement comes from Room's pool and must be released exactly once. Both the success
    // path and the failure path below release it, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (targetUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUid);
    }
    // Passing this signal lets cancellation of the calling coroutine abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventVisibility>() {
      @Override
      public EventVisibility call() throws Exception {
        final ISpan _writerSpan = Sentry.getSpan();
        final ISpan _span = _writerSpan != null ? _writerSpan.startChild("db.sql.room", "to.valreza.android.db.EventDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final EventVisibility _result;
        try {
          try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUid");
            final int _cursorIndexOfHideUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "hideUntil");
            // Because of LIMIT 1, at most one row is read. When no row matches, moveToFirst
            // returns false and the result is null instead of an exception.
            if (_cursor.moveToFirst()) {
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpTargetUid;
              if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                _tmpTargetUid = null;
              } else {
                _tmpTargetUid = _cursor.getString(_cursorIndexOfTargetUid);
              }
              // hideUntil is read as a nullable Long so that a NULL column reaches the converter
              // as null, not as 0.
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfHideUntil)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfHideUntil);
              }
              final Instant _tmpHideUntil;
              _tmpHideUntil = __converters.fromEpochMillis(_tmp);
              _result = new EventVisibility(_tmpEventId,_tmpTargetUid,_tmpHideUntil);
            } else {
              _result = null;
            }
          } catch(Exception ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(ex);
            }
            throw ex;
          }
        } catch(Throwable t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw t;
        }
        // On success the cursor is closed first, then the span is finished as OK, and the
        // statement is returned to the pool.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, arg2);
  }

  @Override
  public LiveData<EventVisibility> observeVisibility(final String eventId,
      final String targetUid) {
    final String _sql = "SELECT * FROM event_visibility WHERE eventId = ? AND targetUid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (targetUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetUid);
    }
    // The LiveData runs this callable again each time the invalidation tracker reports a change to
    // event_visibility, and reuses the same bound statement every time. For that reason call never
    // releases it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event_visibility"}, false, new Callable<EventVisibility>() {
      @Override
      public EventVisibility call() throws Exception {
        final ISpan _writerSpan = Sentry.getSpan();
        final ISpan _span = _writerSpan != null ? _writerSpan.startChild("db.sql.room", "to.valreza.android.db.EventDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final EventVisibility _result;
        try {
          try {
            final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
            final int _cursorIndexOfTargetUid = CursorUtil.getColumnIndexOrThrow(_cursor, "targetUid");
            final int _cursorIndexOfHideUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "hideUntil");
            if (_cursor.moveToFirst()) {
              final String _tmpEventId;
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null;
              } else {
                _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
              }
              final String _tmpTargetUid;
              if (_cursor.isNull(_cursorIndexOfTargetUid)) {
                _tmpTargetUid = null;
              } else {
                _tmpTargetUid = _cursor.getString(_cursorIndexOfTargetUid);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfHideUntil)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfHideUntil);
              }
              final Instant _tmpHideUntil;
              _tmpHideUntil = __converters.fromEpochMillis(_tmp);
              _result = new EventVisibility(_tmpEventId,_tmpTargetUid,_tmpHideUntil);
            } else {
              _result = null;
            }
          } catch(Exception ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(ex);
            }
            throw ex;
          }
        } catch(Throwable t) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // Unlike findVisibility, the statement is not released on failure, so a later rerun
          // after another table change can still use it.
          throw t;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so no converter classes are reported for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
