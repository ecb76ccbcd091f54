/*
 * Saves and loads per-user watermark settings in the watermark_config table, through the Room
 * database passed to the constructor. The insertion adapter encodes the nullable Boolean flag as
 * 1, 0 or NULL and encodes updatedAt as epoch milliseconds. Inserts run as one transaction.
 * findByUids builds an IN query with one placeholder per requested uid and reads each matching row
 * back into a WatermarkConfig. When a Sentry span is current, both operations are recorded in a
 * child span.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import org.threeten.bp.Instant;

import to.valreza.android.model.WatermarkConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WatermarkDaoImpl extends WatermarkConfigDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatermarkConfig> __insertionAdapterOfWatermarkConfig;

  public final Converters __converters = new Converters();

  public WatermarkDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatermarkConfig = new EntityInsertionAdapter<WatermarkConfig>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets saving a config for a uid already stored overwrite the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `watermark_config` (`uid`,`isWatermarkEnabled`,`updatedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WatermarkConfig entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        // The Boolean is encoded as true to 1, false to 0 and null to NULL, so the three states
        // stay distinct in the column.
        final Integer _tmp;
        if (entity.isWatermarkEnabled() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isWatermarkEnabled() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // updatedAt goes through the shared converter; a null result is bound as NULL in column 3.
        final Long _tmp_1 = __converters.toEpochMillis(entity.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertWatermarkConfigs(final List<WatermarkConfig> configs,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _writerSpan = Sentry.getSpan();
        final ISpan _span = _writerSpan != null ? _writerSpan.startChild("db.sql.room", "to.valreza.android.db.WatermarkDao") : null;
        // The begin, setTransactionSuccessful and end sequence makes the list all-or-nothing. An
        // exception skips setTransactionSuccessful, so endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfWatermarkConfig.insert(configs);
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
    }, arg1);
  }

  @Override
  public Object findByUids(final List<String> uids,
      final Continuation<? super List<WatermarkConfig>> arg1) {
    // The SQL text depends on the list size. For example, three uids produce "IN(?,?,?)" with
    // three arguments, and an empty list produces "IN()" with no arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM watermark_config WHERE uid IN(");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each uid is bound to the next placeholder in list order, starting at 1. A null element is
    // bound as SQL NULL, and NULL never equals a uid in SQL.
    for (String _item : uids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine can abort the running query through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WatermarkConfig>>() {
      @Override
      public List<WatermarkConfig> call() throws Exception {
        final ISpan _writerSpan = Sentry.getSpan();
        final ISpan _span = _writerSpan != null ? _writerSpan.startChild("db.sql.room", "to.valreza.android.db.WatermarkDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        final List<WatermarkConfig> _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfIsWatermarkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatermarkEnabled");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            // The list is presized to the cursor's row count. Rows are appended in the order the
            // cursor returns them, which is not necessarily the order of uids, and uids without a
            // row are simply absent.
            _result = new ArrayList<WatermarkConfig>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final WatermarkConfig _item_1;
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final Boolean _tmpIsWatermarkEnabled;
              final Integer _tmp;
              // Decoding mirrors the binder: NULL becomes null, 0 becomes false, and any other
              // integer, such as 2, becomes true.
              if (_cursor.isNull(_cursorIndexOfIsWatermarkEnabled)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsWatermarkEnabled);
              }
              if (_tmp == null) {
                _tmpIsWatermarkEnabled = null;
              } else {
                _tmpIsWatermarkEnabled = _tmp != 0;
              }
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt;
              _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_1);
              _item_1 = new WatermarkConfig(_tmpUid,_tmpIsWatermarkEnabled,_tmpUpdatedAt);
              _result.add(_item_1);
            }
          } catch(Exception ex) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(ex);
            }
            throw ex;
          }
        } catch(Throwable t) {
          // On any failure the cursor is closed and the span finished with the status already set.
          // The pooled statement is released before rethrowing, so it is never leaked.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw t;
        }
        // On success, cleanup runs in the same order as on failure, and the span is finished as
        // OK.
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, arg1);
  }

  // Returns an empty list, so no converter classes are reported for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
