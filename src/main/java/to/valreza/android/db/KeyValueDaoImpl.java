/*
 * Room DAO implementation for the kvstore table, whose columns are key, valueJson and updatedAt.
 * Writes go through one of two insertion adapters, inside a transaction run on Room's coroutine
 * executor. Reads bind the key to a pooled RoomSQLiteQuery and map each row to a KeyValue, turning
 * updatedAt millis into an Instant through the shared Converters. Single reads run once and then
 * release the statement. The Flow and LiveData reads re-run whenever kvstore changes, so they keep
 * the statement until their Callable is finalized. When a Sentry span is active, every operation
 * records a child span marked OK or INTERNAL_ERROR.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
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

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.Instant;

import to.valreza.android.model.KeyValue;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyValueDaoImpl extends KeyValueDao {
  public final RoomDatabase __db;

  // Used by replaceKeyValue. It differs from the adapter below only in its conflict clause.
  public final EntityInsertionAdapter<KeyValue> __insertAdapterOfKeyValue;

  public final EntityInsertionAdapter<KeyValue> __insertOrIgnoreAdapterOfKeyValue;

  // One instance serves both directions: toEpochMillis when binding writes and fromEpochMillis
  // when reading rows.
  public final Converters __timestampConverter = new Converters();

  public KeyValueDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfKeyValue = new EntityInsertionAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite's OR REPLACE deletes the existing row and inserts this
        // one.
        return "INSERT OR REPLACE INTO `kvstore` (`key`,`valueJson`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValue value) {
        // Placeholders are 1-based and follow the column list: key is 1, valueJson is 2, updatedAt
        // is 3. Null fields are bound with bindNull instead of bindString.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValueJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValueJson());
        }
        // updatedAt is stored as epoch millis. A null Long from the converter is stored as SQL
        // NULL.
        final Long _tmp = __timestampConverter.toEpochMillis(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__insertOrIgnoreAdapterOfKeyValue = new EntityInsertionAdapter<KeyValue>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite's OR IGNORE skips the insert without raising an error
        // and keeps the stored row.
        return "INSERT OR IGNORE INTO `kvstore` (`key`,`valueJson`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValue value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValueJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValueJson());
        }
        final Long _tmp = __timestampConverter.toEpochMillis(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Converters is instantiated directly above, so nothing has to be supplied from outside.
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Object replaceKeyValue(final KeyValue keyValue, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the callable in a transaction context, and the
    // returned value goes to the suspended caller through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        // A child span is opened only when Sentry already has a current span. Otherwise _span
        // stays null and every tracing step below is skipped.
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        __db.beginTransaction();
        try {
          __insertAdapterOfKeyValue.insert(keyValue);
          // The transaction commits only if this line is reached. If insert throws, endTransaction
          // in the finally block runs without the success mark and the write is rolled back.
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
          // The exception is rethrown after tagging the span, so the caller's coroutine fails. The
          // finally block still ends the transaction and finishes the span.
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insertKeyValueIgnoring(final KeyValue keyValue,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        __db.beginTransaction();
        try {
          // A conflicting row is skipped silently, so this call completes normally even when
          // nothing was written.
          __insertOrIgnoreAdapterOfKeyValue.insert(keyValue);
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
    }, $completion);
  }

  @Override
  public Object findKeyValue(final String k, final Continuation<? super KeyValue> $completion) {
    // LIMIT 1 returns at most one row even if several rows match.
    final String _sql = "SELECT * FROM kvstore WHERE `key` = ? LIMIT 1";
    // The statement comes from Room's pool sized for one argument and is returned to the pool
    // inside the callable once the query finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL. Because `key` = NULL is never true in SQL, no row matches and the
    // result is null.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<KeyValue>() {
      @Override
      public KeyValue call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final KeyValue _result;
        try {
          try {
            // Column positions are looked up by name. A table lacking any of these columns makes
            // the lookup throw instead of reading the wrong data.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueJson = CursorUtil.getColumnIndexOrThrow(_cursor, "valueJson");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // An empty cursor leaves _result null, which the caller receives as "not found".
            if (_cursor.moveToFirst()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpValueJson;
              if (_cursor.isNull(_cursorIndexOfValueJson)) {
                _tmpValueJson = null;
              } else {
                _tmpValueJson = _cursor.getString(_cursorIndexOfValueJson);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt_1;
              // A NULL updatedAt column is passed to the converter as a null Long.
              _tmpUpdatedAt_1 = __timestampConverter.fromEpochMillis(_tmpUpdatedAt);
              _result = new KeyValue(_tmpKey,_tmpValueJson,_tmpUpdatedAt_1);
            } else {
              _result = null;
            }
          } catch (Exception _exception) {
            // The inner catch only tags the span with the failure and rethrows. Cleanup is left to
            // the outer catch so it runs for any Throwable.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // On failure, the cursor is closed, the span is finished and the pooled statement is
          // released before the error propagates.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        // On success, the same cleanup runs, except that the span is finished with OK.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  @Override
  public Object findKeyValues(final List<String> keys,
      final Continuation<? super List<KeyValue>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM kvstore WHERE `key` IN(");
    // The IN list gets one placeholder per key. For keys ["a","b","c"] the SQL becomes "...
    // IN(?,?,?)", _argCount is 3, and "a", "b" and "c" are bound to placeholders 1 to 3. An empty
    // list gives "IN()" with no arguments.
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : keys) {
      // Null entries bind SQL NULL, which never matches in an IN list, so they add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<KeyValue>>() {
      @Override
      public List<KeyValue> call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<KeyValue> _result;
        try {
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueJson = CursorUtil.getColumnIndexOrThrow(_cursor, "valueJson");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The list is presized to the row count. Keys with no row are simply absent, and rows
            // come back in cursor order, not in the order of keys.
            _result = new ArrayList<KeyValue>(_cursor.getCount());
            // Each row is mapped the same way as in findKeyValue, so NULL columns become null
            // fields.
            while(_cursor.moveToNext()) {
              final KeyValue _item_1;
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpValueJson;
              if (_cursor.isNull(_cursorIndexOfValueJson)) {
                _tmpValueJson = null;
              } else {
                _tmpValueJson = _cursor.getString(_cursorIndexOfValueJson);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __timestampConverter.fromEpochMillis(_tmpUpdatedAt);
              _item_1 = new KeyValue(_tmpKey,_tmpValueJson,_tmpUpdatedAt_1);
              _result.add(_item_1);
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
    }, $completion);
  }

  @Override
  public Flow<KeyValue> observeKeyValue(final String k) {
    final String _sql = "SELECT * FROM kvstore WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // createFlow re-runs this callable each time Room invalidates kvstore, so collectors receive
    // the row again, or null, after every write to the table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"kvstore"}, new Callable<KeyValue>() {
      @Override
      public KeyValue call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final KeyValue _result;
        try {
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueJson = CursorUtil.getColumnIndexOrThrow(_cursor, "valueJson");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            if (_cursor.moveToFirst()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpValueJson;
              if (_cursor.isNull(_cursorIndexOfValueJson)) {
                _tmpValueJson = null;
              } else {
                _tmpValueJson = _cursor.getString(_cursorIndexOfValueJson);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __timestampConverter.fromEpochMillis(_tmpUpdatedAt);
              _result = new KeyValue(_tmpKey,_tmpValueJson,_tmpUpdatedAt_1);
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
          // Unlike the one-shot reads, this path does not release the statement, because later
          // re-runs reuse it.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        // Returning null emits a null value when the key has no row, rather than ending the flow.
        return _result;
      }

      @Override
      public void finalize() {
        // The pooled statement is returned only when this callable is finalized, that is, once the
        // flow is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<KeyValue> observeLiveKeyValue(final String k) {
    final String _sql = "SELECT * FROM kvstore WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // The invalidation tracker re-runs this callable whenever kvstore changes while the LiveData
    // is active. The false flag means it does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"kvstore"}, false, new Callable<KeyValue>() {
      @Override
      public KeyValue call() throws Exception {
        final ISpan _rootSpan = Sentry.getSpan();
        final ISpan _span = _rootSpan != null ? _rootSpan.startChild("db.sql.room", "to.valreza.android.db.KeyValueDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final KeyValue _result;
        try {
          try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueJson = CursorUtil.getColumnIndexOrThrow(_cursor, "valueJson");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            if (_cursor.moveToFirst()) {
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              final String _tmpValueJson;
              if (_cursor.isNull(_cursorIndexOfValueJson)) {
                _tmpValueJson = null;
              } else {
                _tmpValueJson = _cursor.getString(_cursorIndexOfValueJson);
              }
              final Long _tmpUpdatedAt;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null;
              } else {
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt_1;
              _tmpUpdatedAt_1 = __timestampConverter.fromEpochMillis(_tmpUpdatedAt);
              _result = new KeyValue(_tmpKey,_tmpValueJson,_tmpUpdatedAt_1);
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
          // As with the Flow, the statement is kept here for later re-runs and released only in
          // finalize.
          throw _throwable;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Releases the statement shared by all re-runs once the LiveData's callable is garbage
        // collected.
        _statement.release();
      }
    });
  }
}
