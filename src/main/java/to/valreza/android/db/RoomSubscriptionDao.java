/*
 * Implements SubscriptionDao over a Room database for two tables, subscriber and
 * subscriptionCloseToExpiry. The constructor builds the insert adapters and the shared update and
 * delete statements once, and every method reuses them. Each suspend method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the continuation with its result. The two
 * observe methods return LiveData that reruns its query whenever the named table changes. Every
 * Callable may open a Sentry child span, runs its SQL, marks the span OK or INTERNAL_ERROR, and
 * finishes it; writes run inside an explicit transaction.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import to.valreza.android.model.Subscriber;
import to.valreza.android.model.SubscriptionCloseToExpiry;

public final class RoomSubscriptionDao extends SubscriptionDao {
  /**
   * Database that every adapter, statement, query and transaction in this class runs against; it
   * is set once by the constructor and never replaced.
   */
  public final RoomDatabase __db;

  /**
   * Writes Subscriber rows with INSERT OR REPLACE, so a row that conflicts with an existing one on
   * a unique key replaces it instead of raising an error.
   */
  public final EntityInsertionAdapter<Subscriber> __insertionAdapterOfSubscriber;

  /**
   * Turns Instant values into the Long stored in the expiresOn column and back again; both the
   * insert adapter and observeVisibleReminders go through it.
   */
  public final Converters __converters = new Converters();

  /**
   * Writes reminder rows with INSERT OR IGNORE, so a row that conflicts with an existing one is
   * skipped and the stored row, including its isHidden value, stays as it was.
   */
  public final EntityInsertionAdapter<SubscriptionCloseToExpiry> __insertionAdapterOfSubscriptionCloseToExpiry;

  /**
   * Each shared statement is reused across calls: a caller acquires it, binds its parameters,
   * executes it and releases it in a finally block so the next call can use it again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSubscribers;

  public final SharedSQLiteStatement __preparedStmtOfHideCloseToExpiryById;

  /**
   * Hides every reminder that matches both targetUid and membershipPlanId, so it can change many
   * rows at once, not just one.
   */
  public final SharedSQLiteStatement __preparedStmtOfHideCloseToExpiryByTarget;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHiddenCloseToExpiry;

  /**
   * Only builds the adapters and statement holders around the given database; their SQL text comes
   * from each createQuery and is not run here.
   */
  public RoomSubscriptionDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubscriber = new EntityInsertionAdapter<Subscriber>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt, final Subscriber value) {
        // Binds parameter 1 of the insert; a null uid is bound as SQL NULL instead of being passed
        // to bindString.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `subscriber` (`uid`) VALUES (?)";
      }
    };
    this.__insertionAdapterOfSubscriptionCloseToExpiry = new EntityInsertionAdapter<SubscriptionCloseToExpiry>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final SubscriptionCloseToExpiry value) {
        // Bind indexes 1 to 6 must follow the column order listed in createQuery below; reordering
        // either side would put values in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTargetUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTargetUid());
        }
        if (value.getMembershipPlanId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMembershipPlanId());
        }
        if (value.getSubscriberUid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubscriberUid());
        }
        // expiresOn is stored through the converter as a Long; when the converter gives null,
        // column 5 is bound as NULL.
        final Long _tmp = __converters.toEpochMillis(value.getExpiresOn());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // The boolean is stored as 1 or 0, and observeVisibleReminders reads it back with a
        // non-zero test.
        final int _tmp_1 = value.isHidden() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }

      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SubscriptionCloseToExpiry` (`id`,`targetUid`,`membershipPlanId`,`subscriberUid`,`expiresOn`,`isHidden`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAllSubscribers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriber";
        return _query;
      }
    };
    this.__preparedStmtOfHideCloseToExpiryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE subscriptionCloseToExpiry SET isHidden = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfHideCloseToExpiryByTarget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The newlines and spaces are part of the SQL text; SQLite ignores them, so only the two
        // placeholders matter for binding.
        final String _query = "\n"
                + "        UPDATE subscriptionCloseToExpiry \n"
                + "        SET isHidden = 1 \n"
                + "        WHERE targetUid = ? AND membershipPlanId = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHiddenCloseToExpiry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM subscriptionCloseToExpiry WHERE isHidden = 0";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAllSubscribers(final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run this Callable as a transactional write; the Callable also
    // manages its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Each database call is traced as a child of the current Sentry span, if any.
        ISpan tracingSpan = Sentry.getSpan();
        // Stays null when there is no active span, which is why every later span call is behind a
        // null check.
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        // The statement is acquired before the transaction starts and released only in the finally
        // block, after the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubscribers.acquire();
        __db.beginTransaction();
        try {
          // The number of rows deleted is not used; deleting from an empty table simply changes
          // nothing.
          _stmt.executeUpdateDelete();
          // Marks the transaction for commit; if executeUpdateDelete throws, this line is skipped
          // and endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          // Rethrown unchanged after the span records it, so the coroutine caller sees the
          // original exception.
          throw _sentry_throwable;
        } finally {
          // The transaction is ended before the span is finished, so the commit or rollback is
          // timed inside the span.
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
          // Released on every path, success or failure, so the shared statement is free for the
          // next call.
          __preparedStmtOfDeleteAllSubscribers.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteHiddenReminders(final Continuation<? super Unit> continuation) {
    // Follows the same transaction, span and acquire-release pattern as deleteAllSubscribers,
    // using the last shared statement built in the constructor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHiddenCloseToExpiry.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
          __preparedStmtOfDeleteHiddenCloseToExpiry.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSubscriber(final String uid,
      final Continuation<? super Subscriber> continuation) {
    // The query comes from a pool and is bound here, before the Callable runs; every path that
    // reaches the end of the Callable releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscriber WHERE uid = ?", 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Lets cancelling the calling coroutine cancel the running query as well.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this as a plain read, with no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Subscriber>() {
      @Override
      public Subscriber call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Subscriber _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // Only the first row is read; when no row matches the uid the method returns null
            // instead of throwing.
            if (_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              _result = new Subscriber(_tmpUid);
            } else {
              _result = null;
            }
          } catch (Exception _sentry_throwable) {
            // The inner catch only records Exceptions on the span; the outer catch takes any
            // Throwable, closes the cursor, finishes the span and releases the query before
            // rethrowing.
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_span != null) {
            // finish() without a status keeps whatever status the inner catch set, so an Exception
            // leaves INTERNAL_ERROR on the span.
            _sentry_span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          // finish(SpanStatus.OK) sets the status and finishes the span in one call; the cursor is
          // already closed at this point.
          _sentry_span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object countSubscribers(final Continuation<? super Integer> continuation) {
    // COUNT always yields exactly one row, so moveToFirst succeeds; an empty table gives 0, not
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM subscriber", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Integer _result;
        try {
          try {
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              // Reads column 0 by position, because the query returns just the single count
              // column.
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
            }
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  @Override
  public LiveData<List<Subscriber>> observeSubscribers(final int limit) {
    // The limit is bound once here, and every LiveData refresh reruns this same bound query, so a
    // different limit needs a new LiveData; in SQLite a negative limit means no upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscriber LIMIT ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The LiveData reruns the Callable whenever the subscriber table is invalidated, for instance
    // after insertSubscribers or deleteAllSubscribers commits; false means the read is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriber"}, false, new Callable<List<Subscriber>>() {
      @Override
      public List<Subscriber> call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Subscriber> _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            // The list is sized to the row count, and moveToNext starts before the first row and
            // visits each one, so an empty table gives an empty list, never null.
            _result = new ArrayList<Subscriber>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Subscriber _item;
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              _item = new Subscriber(_tmpUid);
              _result.add(_item);
            }
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          // Unlike the suspend reads, the query is not released on failure, because later
          // refreshes still need it.
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The query is shared by every refresh of the LiveData, so it is released only here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SubscriptionCloseToExpiry>> observeVisibleReminders() {
    // Columns are aliased in a fixed order, so the loop below reads them by position 0 to 5
    // without looking up names; the list is bound to nothing, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `subscriptionCloseToExpiry`.`id` AS `id`, `subscriptionCloseToExpiry`.`targetUid` AS `targetUid`, `subscriptionCloseToExpiry`.`membershipPlanId` AS `membershipPlanId`, `subscriptionCloseToExpiry`.`subscriberUid` AS `subscriberUid`, `subscriptionCloseToExpiry`.`expiresOn` AS `expiresOn`, `subscriptionCloseToExpiry`.`isHidden` AS `isHidden` FROM subscriptionCloseToExpiry WHERE isHidden = 0", 0);
    // Reruns whenever subscriptionCloseToExpiry changes, for instance after insertReminders or
    // hideReminder; a reminder hidden later drops out of the next list that is emitted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subscriptionCloseToExpiry"}, false, new Callable<List<SubscriptionCloseToExpiry>>() {
      @Override
      public List<SubscriptionCloseToExpiry> call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<SubscriptionCloseToExpiry> _result;
        try {
          try {
            _result = new ArrayList<SubscriptionCloseToExpiry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SubscriptionCloseToExpiry _item;
              final String _tmpId;
              if (_cursor.isNull(0)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(0);
              }
              final String _tmpTargetUid;
              if (_cursor.isNull(1)) {
                _tmpTargetUid = null;
              } else {
                _tmpTargetUid = _cursor.getString(1);
              }
              final String _tmpMembershipPlanId;
              if (_cursor.isNull(2)) {
                _tmpMembershipPlanId = null;
              } else {
                _tmpMembershipPlanId = _cursor.getString(2);
              }
              final String _tmpSubscriberUid;
              if (_cursor.isNull(3)) {
                _tmpSubscriberUid = null;
              } else {
                _tmpSubscriberUid = _cursor.getString(3);
              }
              final Instant _tmpExpiresOn;
              final Long _tmp;
              if (_cursor.isNull(4)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(4);
              }
              // A NULL expiresOn reaches the converter as a null Long, so the converter decides
              // what Instant, if any, to return.
              _tmpExpiresOn = __converters.fromEpochMillis(_tmp);
              final boolean _tmpIsHidden;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(5);
              // Any non-zero value counts as hidden, and because the query only lets rows with
              // isHidden = 0 through, every item built here has isHidden false.
              _tmpIsHidden = _tmp_1 != 0;
              _item = new SubscriptionCloseToExpiry(_tmpId,_tmpTargetUid,_tmpMembershipPlanId,_tmpSubscriberUid,_tmpExpiresOn,_tmpIsHidden);
              _result.add(_item);
            }
          } catch (Exception _sentry_throwable) {
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentry_span.setThrowable(_sentry_throwable);
            }
            throw _sentry_throwable;
          }
        } catch (Throwable _throwable) {
          _cursor.close();
          if (_sentry_span != null) {
            _sentry_span.finish();
          }
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Same lifetime rule as in observeSubscribers: the shared query stays bound for every
        // refresh and is released only when this Callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertReminders(final List<SubscriptionCloseToExpiry> events,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        // The whole list goes in one transaction, so an error on any row rolls back every row;
        // rows skipped by OR IGNORE are not errors and do not cause a rollback.
        __db.beginTransaction();
        try {
          // The adapter binds and executes one insert per element; an empty list inserts nothing
          // and the transaction still commits.
          __insertionAdapterOfSubscriptionCloseToExpiry.insert(events);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
        }
      }
    }, continuation);
  }

  @Override
  public Object hideReminder(final String id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        // The id is bound before the transaction starts; a null id binds NULL, and since id = NULL
        // is never true in SQL, no row changes.
        final SupportSQLiteStatement _stmt = __preparedStmtOfHideCloseToExpiryById.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // An id that matches no row changes zero rows and raises no error, so the call still
          // ends with an OK span.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
          __preparedStmtOfHideCloseToExpiryById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object hideReminderForPlan(final String targetUid,
      final String membershipPlanId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfHideCloseToExpiryByTarget.acquire();
        // Parameters follow their order in the SQL: targetUid is index 1 and membershipPlanId is
        // index 2.
        int _argIndex = 1;
        if (targetUid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, targetUid);
        }
        _argIndex = 2;
        if (membershipPlanId == null) {
          // A null membershipPlanId binds NULL, which no row can equal in SQL, so the update then
          // changes nothing.
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, membershipPlanId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
          __preparedStmtOfHideCloseToExpiryByTarget.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs the base class implementation inside a single transaction.
  @Override
  public Object syncSubscribers(final List<Subscriber> subscribers,
      final Continuation<? super Unit> continuation) {
    // The lambda gets the transaction's continuation, and passing it to the super call keeps that
    // call's database work inside the transaction; if the base method throws, everything it wrote
    // is rolled back.
    return RoomDatabaseKt.withTransaction(__db,
        (transactionContinuation) -> RoomSubscriptionDao.super.syncSubscribers(subscribers, transactionContinuation),
        continuation);
  }

  // Runs the base class implementation inside a single transaction.
  @Override
  public Object syncSubscriptionReminders(final List<SubscriptionCloseToExpiry> subscriptions,
      final Continuation<? super Unit> continuation) {
    // If the base method throws at any step, withTransaction rolls back all of its writes, so a
    // caller never sees the reminders table half replaced.
    return RoomDatabaseKt.withTransaction(__db,
        (transactionContinuation) -> RoomSubscriptionDao.super.syncSubscriptionReminders(subscriptions, transactionContinuation),
        continuation);
  }

  @Override
  public Object insertSubscribers(final List<Subscriber> subscribers,
      final Continuation<? super Unit> continuation) {
    // Same pattern as insertReminders, but under OR REPLACE: when two rows in the list conflict,
    // the later one is written last and wins.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan tracingSpan = Sentry.getSpan();
        ISpan _sentry_span = null;
        if (tracingSpan != null) {
          final ISpan dbSpan = tracingSpan.startChild("db.sql.room", "to.valreza.android.db.SubscriptionDao");
          if (dbSpan != null) {
            _sentry_span = dbSpan;
          }
        }
        __db.beginTransaction();
        try {
          // Each Subscriber is bound through the adapter's bind method, so a Subscriber with a
          // null uid is written with NULL in the uid column.
          __insertionAdapterOfSubscriber.insert(subscribers);
          __db.setTransactionSuccessful();
          if (_sentry_span != null) {
            _sentry_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _sentry_throwable) {
          if (_sentry_span != null) {
              _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
              _sentry_span.setThrowable(_sentry_throwable);
          }
          throw _sentry_throwable;
        } finally {
          __db.endTransaction();
          if (_sentry_span != null)
              _sentry_span.finish();
        }
      }
    }, continuation);
  }
}
