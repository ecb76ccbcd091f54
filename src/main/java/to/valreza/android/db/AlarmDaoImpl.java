/*
 * Stores and reads Alarm rows in the alarms table of a Room database, and wraps every write and
 * query in a Sentry child span when a span is active. Writes go through two insertion adapters
 * that bind the same seven columns and differ only in conflict handling: insertAlarmsIgnore uses
 * the ignoring one and upsertAlarms the replacing one, each inside a transaction run as a
 * suspending call. Reads bind their parameters into a RoomSQLiteQuery and turn each cursor row
 * into an Alarm, with the shared Converters mapping createdAt between Instant and a long. They
 * then close the cursor, finish the span and release the statement, always in that order.
 * observeLatestAlarm keeps one statement alive and re-runs the same row mapping whenever the table
 * changes.
 */
package to.valreza.android.db;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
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

import to.valreza.android.api.model.Alarm;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlarmDaoImpl extends AlarmDao {
  // Every statement, transaction and invalidation-tracker call goes through this database; it is
  // set once in the constructor.
  public final RoomDatabase db;

  // Binds an Alarm into the seven positional parameters in the column order of the INSERT. With OR
  // IGNORE, a row that breaks a table constraint is skipped instead of changing stored data, and
  // the rest of the batch goes on.
  public final EntityInsertionAdapter<Alarm> insertionAdapter;

  // Shared by both adapters and all readers, so createdAt is written and read with the same
  // Instant-to-long mapping.
  public final Converters converter = new Converters();

  // Same binding as insertionAdapter, but OR REPLACE removes a conflicting stored row and writes
  // the new one, which is what upsertAlarms relies on.
  public final EntityInsertionAdapter<Alarm> replaceAdapter;

  public AlarmDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Alarm>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `alarms` (`aid`,`fromUid`,`createdAt`,`type`,`data`,`feedCursor`,`flag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Alarm entity) {
        // Nullable columns bind NULL explicitly rather than skipping the index, so every one of
        // the seven parameters is set for each row.
        if (entity.getAid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAid());
        }
        if (entity.getFromUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromUid());
        }
        // A null Long from the converter is stored as NULL. SQLite sorts NULL lowest, so such rows
        // come last under ORDER BY createdAt DESC and never match createdAt <= ?.
        final Long _tmp = converter.toEpochMillis(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getData());
        }
        if (entity.getFeedCursor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFeedCursor());
        }
        // flag is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(7, entity.getFlag());
      }
    };
    this.replaceAdapter = new EntityInsertionAdapter<Alarm>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `alarms` (`aid`,`fromUid`,`createdAt`,`type`,`data`,`feedCursor`,`flag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Alarm entity) {
        if (entity.getAid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAid());
        }
        if (entity.getFromUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFromUid());
        }
        final Long _tmp = converter.toEpochMillis(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
        if (entity.getData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getData());
        }
        if (entity.getFeedCursor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFeedCursor());
        }
        statement.bindLong(7, entity.getFlag());
      }
    };
  }

  // This DAO needs no extra type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The body opens its own transaction, so either every alarm in the list is inserted or, if one
  // insert throws, none of them are kept. An empty list commits a transaction that writes no rows.
  @Override
  public Object insertAlarmsIgnore(final List<Alarm> alarms,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The span is a child of whatever span is current. With no current span nothing is traced,
        // and the null checks guard every later span call.
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
        }
        db.beginTransaction();
        try {
          insertionAdapter.insert(alarms);
          // This must run before endTransaction in finally, or the transaction is rolled back even
          // though every insert succeeded.
          db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span.setThrowable(throwable);
          }
          // The span is tagged and the exception is rethrown, so the coroutine caller sees the
          // original failure. finally then ends the transaction without success, which rolls the
          // batch back.
          throw throwable;
        } finally {
          // This runs on both paths, and the span is finished after the transaction ends so its
          // duration covers the commit or rollback.
          db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  // Pages backward through alarms, returning at most limit rows whose createdAt is at or before
  // the given instant, newest first. The bound is inclusive, so passing the createdAt of a page's
  // last row returns that row again at the top of the next page. A null createdAt binds NULL, and
  // the comparison is then never true, so the list comes back empty.
  @Override
  public List<Alarm> getAlarmsBefore(final Instant createdAt, final int limit) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
    } else {
      _sentry_span = null;
    }
    final String _sql = "SELECT * FROM alarms WHERE createdAt <= ? ORDER BY createdAt DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = converter.toEpochMillis(createdAt);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // limit is bound as a number. SQLite treats a negative LIMIT as no limit, so passing -1
    // returns every matching row.
    _statement.bindLong(_argIndex, limit);
    // This is a blocking read, and this check throws if it is called from inside a suspending Room
    // transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    final List<Alarm> _result;
    try {
      try {
        // The query uses SELECT *, so each column's position follows the table definition rather
        // than the query text.
        final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
        final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUid");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
        final int _cursorIndexOfFeedCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "feedCursor");
        final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
        // The capacity comes from the row count, which the query caps at limit.
        _result = new ArrayList<Alarm>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Alarm _item;
          final String _tmpAid;
          if (_cursor.isNull(_cursorIndexOfAid)) {
            _tmpAid = null;
          } else {
            _tmpAid = _cursor.getString(_cursorIndexOfAid);
          }
          final String _tmpFromUid;
          if (_cursor.isNull(_cursorIndexOfFromUid)) {
            _tmpFromUid = null;
          } else {
            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
          }
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Instant _tmpCreatedAt;
          _tmpCreatedAt = converter.fromEpochMillis(_tmp_1);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpData;
          if (_cursor.isNull(_cursorIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _cursor.getString(_cursorIndexOfData);
          }
          final String _tmpFeedCursor;
          if (_cursor.isNull(_cursorIndexOfFeedCursor)) {
            _tmpFeedCursor = null;
          } else {
            _tmpFeedCursor = _cursor.getString(_cursorIndexOfFeedCursor);
          }
          final int _tmpFlag;
          // flag has no null check because every insert binds it from a primitive int.
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          _item = new Alarm(_tmpAid,_tmpFromUid,_tmpCreatedAt,_tmpType,_tmpData,_tmpFeedCursor,_tmpFlag);
          _result.add(_item);
        }
      } catch (Exception throwable) {
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(throwable);
        }
        throw throwable;
      }
    } catch (Throwable throwable) {
      // On failure the span is finished without overriding its error status.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw throwable;
    }
    // On success the cursor is closed, the span is finished as OK and the statement is released
    // back to Room's pool. The failure branch above takes the same three steps in the same order
    // before rethrowing.
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns the alarm with the largest createdAt, or null when the table is empty. Rows with a
  // NULL createdAt sort last under DESC, so one is returned only if no row has a timestamp.
  @Override
  public Alarm getLatestAlarm() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
    } else {
      _sentry_span = null;
    }
    final String _sql = "SELECT `alarms`.`aid` AS `aid`, `alarms`.`fromUid` AS `fromUid`, `alarms`.`createdAt` AS `createdAt`, `alarms`.`type` AS `type`, `alarms`.`data` AS `data`, `alarms`.`feedCursor` AS `feedCursor`, `alarms`.`flag` AS `flag` FROM alarms ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    final Alarm _result;
    try {
      try {
        // Fixed positions 0 to 6 hold because the query lists the seven columns explicitly, in
        // this order.
        final int _cursorIndexOfAid = 0;
        final int _cursorIndexOfFromUid = 1;
        final int _cursorIndexOfCreatedAt = 2;
        final int _cursorIndexOfType = 3;
        final int _cursorIndexOfData = 4;
        final int _cursorIndexOfFeedCursor = 5;
        final int _cursorIndexOfFlag = 6;
        // Only the first row is read. LIMIT 1 guarantees there is at most one.
        if(_cursor.moveToFirst()) {
          final String _tmpAid;
          if (_cursor.isNull(_cursorIndexOfAid)) {
            _tmpAid = null;
          } else {
            _tmpAid = _cursor.getString(_cursorIndexOfAid);
          }
          final String _tmpFromUid;
          if (_cursor.isNull(_cursorIndexOfFromUid)) {
            _tmpFromUid = null;
          } else {
            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
          }
          final Instant _tmpCreatedAt;
          _tmpCreatedAt = converter.fromEpochMillis(_tmp);
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpData;
          if (_cursor.isNull(_cursorIndexOfData)) {
            _tmpData = null;
          } else {
            _tmpData = _cursor.getString(_cursorIndexOfData);
          }
          final String _tmpFeedCursor;
          if (_cursor.isNull(_cursorIndexOfFeedCursor)) {
            _tmpFeedCursor = null;
          } else {
            _tmpFeedCursor = _cursor.getString(_cursorIndexOfFeedCursor);
          }
          final int _tmpFlag;
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
          _result = new Alarm(_tmpAid,_tmpFromUid,_tmpCreatedAt,_tmpType,_tmpData,_tmpFeedCursor,_tmpFlag);
        } else {
          _result = null;
        }
      } catch (Exception throwable) {
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(throwable);
        }
        throw throwable;
      }
    } catch (Throwable throwable) {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw throwable;
    }
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns LiveData that re-runs the latest-alarm query each time the alarms table is
  // invalidated, and emits null while the table is empty. The statement is acquired once here and
  // reused by every run of the callable, so no run releases it.
  @Override
  public LiveData<Alarm> observeLatestAlarm() {
    final String _sql = "SELECT `alarms`.`aid` AS `aid`, `alarms`.`fromUid` AS `fromUid`, `alarms`.`createdAt` AS `createdAt`, `alarms`.`type` AS `type`, `alarms`.`data` AS `data`, `alarms`.`feedCursor` AS `feedCursor`, `alarms`.`flag` AS `flag` FROM alarms ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array is what the invalidation tracker watches. false means each run reads outside
    // a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new Callable<Alarm>() {
      @Override
      public Alarm call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
        } else {
          _sentry_span = null;
        }
        // Unlike the one-shot reads, this has no assertNotSuspendingTransaction call, because
        // LiveData runs the callable on Room's query executor rather than on the caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final Alarm _result;
        try {
          try {
            final int _cursorIndexOfAid = 0;
            final int _cursorIndexOfFromUid = 1;
            final int _cursorIndexOfCreatedAt = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfData = 4;
            final int _cursorIndexOfFeedCursor = 5;
            final int _cursorIndexOfFlag = 6;
            if(_cursor.moveToFirst()) {
              final String _tmpAid;
              if (_cursor.isNull(_cursorIndexOfAid)) {
                _tmpAid = null;
              } else {
                _tmpAid = _cursor.getString(_cursorIndexOfAid);
              }
              final String _tmpFromUid;
              if (_cursor.isNull(_cursorIndexOfFromUid)) {
                _tmpFromUid = null;
              } else {
                _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              final Instant _tmpCreatedAt;
              _tmpCreatedAt = converter.fromEpochMillis(_tmp);
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpData;
              if (_cursor.isNull(_cursorIndexOfData)) {
                _tmpData = null;
              } else {
                _tmpData = _cursor.getString(_cursorIndexOfData);
              }
              final String _tmpFeedCursor;
              if (_cursor.isNull(_cursorIndexOfFeedCursor)) {
                _tmpFeedCursor = null;
              } else {
                _tmpFeedCursor = _cursor.getString(_cursorIndexOfFeedCursor);
              }
              final int _tmpFlag;
              _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
              _result = new Alarm(_tmpAid,_tmpFromUid,_tmpCreatedAt,_tmpType,_tmpData,_tmpFeedCursor,_tmpFlag);
            } else {
              _result = null;
            }
          } catch (Exception throwable) {
            if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(throwable);
            }
            throw throwable;
          }
        } catch (Throwable throwable) {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          throw throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The shared statement is released only when the garbage collector finalizes this callable,
      // not after each query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same transaction and span handling as insertAlarmsIgnore, but through replaceAdapter. An alarm
  // that conflicts with a stored row therefore replaces it instead of failing the whole batch.
  @Override
  public Object upsertAlarms(final List<Alarm> alarms,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
        }
        db.beginTransaction();
        try {
          replaceAdapter.insert(alarms);
          db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception throwable) {
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
            _sentry_span.setThrowable(throwable);
          }
          throw throwable;
        } finally {
          db.endTransaction();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
        }
      }
    }, continuation);
  }

  // Returns the feedCursor of the newest alarm that has one, skipping any newer alarms whose
  // feedCursor is NULL. It returns null only when no alarm has a feedCursor, including when the
  // table is empty.
  @Override
  public String getLatestFeedCursor() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.AlarmDao");
    } else {
      _sentry_span = null;
    }
    final String _sql = "SELECT feedCursor FROM alarms WHERE feedCursor is not null ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    final String _result;
    try {
      try {
        if(_cursor.moveToFirst()) {
          // The WHERE clause already excludes NULL, so this check only guards the column read.
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
        } else {
          _result = null;
        }
      } catch (Exception throwable) {
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(throwable);
        }
        throw throwable;
      }
    } catch (Throwable throwable) {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw throwable;
    }
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}
