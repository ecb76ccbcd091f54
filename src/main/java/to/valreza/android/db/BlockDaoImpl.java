/*
 * Stores and reads Block rows in the blocks table of a Room database: one uid with two boolean
 * flags, stored as 0 or 1. Each operation is traced with a Sentry child span when one is active.
 * insertBlocks writes a whole list in one transaction through a replacing adapter, so a
 * conflicting row is overwritten. Three readers run the same single-row lookup by uid: getBlock
 * once on the calling thread, observeBlockFlow as a Flow and observeBlock as LiveData. The last
 * two re-run the lookup whenever the blocks table changes, and all three yield null when no row
 * matches.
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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import to.valreza.android.api.model.Block;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDaoImpl extends BlockDao {
  public final RoomDatabase db;

  // OR REPLACE means a Block that conflicts with a stored row replaces it rather than making the
  // insert throw.
  public final EntityInsertionAdapter<Block> insertionAdapter;

  public BlockDaoImpl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Block>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `blocks` (`uid`,`isBlocking`,`isBlocked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Block entity) {
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        final int _tmp;
        // Booleans are written as 1 or 0. The readers turn any nonzero stored value back into
        // true.
        _tmp = entity.isBlocking() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
      }
    };
  }

  // This DAO needs no extra type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Every block in the list is written in one transaction. If any insert throws, the transaction
  // ends without success and none of the list is kept. When two entries in the list conflict, the
  // later one wins because of OR REPLACE.
  @Override
  public Object insertBlocks(final List<Block> blocks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.BlockDao");
        }
        db.beginTransaction();
        try {
          insertionAdapter.insert(blocks);
          // This must come before endTransaction in finally, or the batch is rolled back.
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
          // The exception is rethrown after tagging the span, and finally then ends the
          // transaction unsuccessfully.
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

  // A blocking one-shot lookup that returns null when no row has this uid. A null uid binds NULL,
  // and uid = NULL is never true, so the result is then always null.
  @Override
  public Block getBlock(final String uid) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span;
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.BlockDao");
    } else {
      _sentry_span = null;
    }
    final String _sql = "SELECT * FROM blocks WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // This throws if it is called from inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    final Block _result;
    try {
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfIsBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocking");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        if(_cursor.moveToFirst()) {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final boolean _tmpIsBlocking;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsBlocking);
          // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
          _tmpIsBlocking = _tmp != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_1 != 0;
          _result = new Block(_tmpUid,_tmpIsBlocking,_tmpIsBlocked);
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
      // On failure the span is finished without overriding its error status.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw throwable;
    }
    // On success the cursor is closed, the span finishes as OK and the statement is released,
    // mirroring the failure branch above.
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // A cold Flow that runs the lookup when collected and again after each change to blocks,
  // emitting null for a uid with no row. The bound statement is shared by every run and released
  // only in finalize, so neither path inside the callable releases it.
  @Override
  public Flow<Block> observeBlockFlow(final String uid) {
    final String _sql = "SELECT * FROM blocks WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The table array drives re-emission. false means each run reads outside a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"blocks"}, new Callable<Block>() {
      @Override
      public Block call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.BlockDao");
        } else {
          _sentry_span = null;
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final Block _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfIsBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocking");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            if(_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final boolean _tmpIsBlocking;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocking);
              _tmpIsBlocking = _tmp != 0;
              final boolean _tmpIsBlocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = _tmp_1 != 0;
              _result = new Block(_tmpUid,_tmpIsBlocking,_tmpIsBlocked);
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
          // The statement stays bound after a failure so that later runs can reuse it.
          throw throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The statement is released only when the garbage collector finalizes this callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // LiveData counterpart of observeBlockFlow, with the same query, null result for a missing row,
  // and statement lifetime tied to the callable.
  @Override
  public LiveData<Block> observeBlock(final String uid) {
    final String _sql = "SELECT * FROM blocks WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Runs on Room's query executor each time blocks is invalidated while the LiveData is
    // observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"blocks"}, false, new Callable<Block>() {
      @Override
      public Block call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span;
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "to.valreza.android.db.BlockDao");
        } else {
          _sentry_span = null;
        }
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        final Block _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfIsBlocking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocking");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            if(_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final boolean _tmpIsBlocking;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsBlocking);
              _tmpIsBlocking = _tmp != 0;
              final boolean _tmpIsBlocked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = _tmp_1 != 0;
              _result = new Block(_tmpUid,_tmpIsBlocking,_tmpIsBlocked);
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

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
