/*
 * Flips the isBookmarked flag on rows of the channels table for a batch of cid values, as two
 * suspend operations. Each one builds an UPDATE with one placeholder per id, binds the ids in list
 * order, and runs the statement inside a database transaction. A child Sentry span is created only
 * when a parent span is active, and it records whether the update succeeded or threw. The two
 * methods share nothing but the RoomDatabase handed to the constructor.
 */
package to.valreza.android.db;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;

@SuppressWarnings("unchecked")
public final class BookmarkDaoImpl implements BookmarkDao {
  /**
   * Database that every statement is compiled against and whose transaction wraps each update; it
   * is set once by the constructor.
   */
  public final RoomDatabase __db;

  public BookmarkDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object bookmarkChannels(final List<String> ids, final Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable on its transaction dispatcher rather than its
    // query dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          // Without an active parent span no span is made, so every later span call is guarded by
          // a null check.
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.BookmarkDao");
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            UPDATE channels ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            SET isBookmarked = 1");
        _stringBuilder.append("\n");
        // The isBookmarked = 0 guard leaves rows that are already bookmarked untouched, so
        // repeating the call for the same ids changes nothing.
        _stringBuilder.append("            WHERE isBookmarked = 0 AND cid IN (");
        final int _inputSize = ids.size();
        // One placeholder is added per id, so the list size fixes the SQL text: three ids give
        // three placeholders, bound below at positions 1, 2 and 3.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite binding positions start at 1 and follow list order. A null id binds NULL, and cid
        // IN (NULL) never matches a row in SQL.
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens. Only the execution and
        // the success mark sit inside it, so an exception skips setTransactionSuccessful and
        // endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          // The count of changed rows is discarded, so callers learn only whether the update
          // threw.
          _stmt.executeUpdateDelete();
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
          // Runs on every path, closing the transaction and then the span, so neither is left open
          // after a throw.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  @Override
  public Object unbookmarkChannels(final List<String> ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.BookmarkDao");
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("\n");
        _stringBuilder.append("            UPDATE channels ");
        _stringBuilder.append("\n");
        // Same shape as bookmarkChannels with the flag and the guard reversed: only rows that are
        // currently bookmarked are cleared.
        _stringBuilder.append("            SET isBookmarked = 0 ");
        _stringBuilder.append("\n");
        _stringBuilder.append("            WHERE isBookmarked = 1 AND cid IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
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

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
