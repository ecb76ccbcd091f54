/*
 * Persists face filter rows in the SQLite table face_filter through Room and exposes them to
 * Kotlin coroutine callers, either as suspend calls that take a Continuation or as Flows that
 * query again whenever the table changes. The constructor builds one insert adapter, one update
 * adapter and six reusable UPDATE statements; the suspend write methods borrow them, bind
 * arguments and run them inside a database transaction. Every query and write opens a Sentry child
 * span when a parent span is active, marks it failed with the exception or OK on success, and
 * always finishes it. Three methods wrap the interface's default bodies in a single suspending
 * transaction, so every write those bodies make commits or rolls back together.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import to.valreza.android.db.model.filter.FaceFilter;

/**
 * Implements FaceFilterDao against the single RoomDatabase passed in; all adapters and shared
 * statements are tied to that database and are created once per instance.
 */
public final class FaceFilterDaoImpl implements FaceFilterDao {
    /**
     * The database every query, statement and transaction in this class runs against; the
     * constructor hands it to each adapter so they compile against the same connection pool.
     */
    public final RoomDatabase __db;

    /**
     * Writes whole FaceFilter objects with conflict replacement; used only by insertFilters.
     */
    public final EntityInsertionAdapter<FaceFilter> __insertionAdapterOfFaceFilter;

    /**
     * Rewrites every column of an existing row, locating it by its current type; used only by
     * updateFilter.
     */
    public final EntityDeletionOrUpdateAdapter<FaceFilter> __updateAdapterOfFaceFilter;

    /**
     * Each SharedSQLiteStatement compiles its SQL once and is lent out through acquire and
     * returned through release, so callers must rebind any parameters after every acquire, because
     * a reused statement may still carry the previous call's bindings.
     */
    public final SharedSQLiteStatement __preparedStmtOfDisableByCategory;

    public final SharedSQLiteStatement __preparedStmtOfEnableOrigin;

    public final SharedSQLiteStatement __preparedStmtOfDisableMood;

    public final SharedSQLiteStatement __preparedStmtOfDisableAll;

    public final SharedSQLiteStatement __preparedStmtOfEnableMoodType;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

    /**
     * Only builds adapters and statements; no SQL runs here, since each createQuery text is
     * compiled lazily when the adapter or statement is first used.
     */
    public FaceFilterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFaceFilter = new EntityInsertionAdapter<FaceFilter>(__db) {
            @Override
            public String createQuery() {
                // The five placeholders match the bind indexes 1 to 5 below in column order; OR
                // REPLACE makes a row that conflicts with an existing one overwrite it instead of
                // failing the whole batch.
                return "INSERT OR REPLACE INTO `face_filter` (`type`,`value`,`category`,`filterOrder`,`enabled`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceFilter entity) {
                // A null type or category is stored as SQL NULL rather than throwing, so the
                // entity's nullable getters map directly onto nullable columns.
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                // The float value is widened to double for binding; reads later narrow it back
                // with getFloat, so a value such as 0.5f round-trips exactly.
                statement.bindDouble(2, entity.getValue());
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory());
                }
                statement.bindLong(4, entity.getFilterOrder());
                final int _tmp;
                // The boolean enabled flag is stored as an integer: true becomes 1 and false
                // becomes 0, which is what the queries testing enabled = 1 rely on.
                _tmp = entity.getEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }
        };
        this.__updateAdapterOfFaceFilter = new EntityDeletionOrUpdateAdapter<FaceFilter>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 5 set the new column values and parameter 6 is the key in the
                // WHERE clause; OR ABORT makes a constraint violation abort the statement instead
                // of replacing rows.
                return "UPDATE OR ABORT `face_filter` SET `type` = ?,`value` = ?,`category` = ?,`filterOrder` = ?,`enabled` = ? WHERE `type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceFilter entity) {
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                statement.bindDouble(2, entity.getValue());
                if (entity.getCategory() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategory());
                }
                statement.bindLong(4, entity.getFilterOrder());
                final int _tmp;
                _tmp = entity.getEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp);
                // The sixth parameter reuses the entity's own type, so the row updated is the one
                // whose type equals the new type; an entity with a type not in the table changes
                // zero rows, and a null type matches nothing because type = NULL is never true in
                // SQL.
                if (entity.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getType());
                }
            }
        };
        this.__preparedStmtOfDisableByCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The extra enabled = 1 condition limits the update to rows that are currently on;
                // rows already disabled in the category are left untouched.
                final String _query = "UPDATE face_filter SET enabled = 0 WHERE category = ? AND enabled = 1";
                return _query;
            }
        };
        this.__preparedStmtOfEnableOrigin = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Takes no parameters; it switches on only rows whose type is the literal origin
                // and leaves every other row as it is.
                final String _query = "UPDATE face_filter SET enabled = 1 WHERE type = 'origin'";
                return _query;
            }
        };
        this.__preparedStmtOfDisableMood = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Turns off every row in the MOOD category in one statement, whatever each row's
                // previous state was.
                final String _query = "UPDATE face_filter SET enabled = 0 WHERE category = 'MOOD'";
                return _query;
            }
        };
        this.__preparedStmtOfDisableAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table ends up with enabled = 0.
                final String _query = "UPDATE face_filter SET enabled = 0";
                return _query;
            }
        };
        this.__preparedStmtOfEnableMoodType = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold: the type bound at index 1 is enabled only when that
                // row is also in the MOOD category, so a matching type in another category is not
                // changed.
                final String _query = "UPDATE face_filter SET enabled = 1 WHERE type = ? AND category = 'MOOD'";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new order and parameter 2 the type; updateFilterOrder binds
                // them in that order.
                final String _query = "UPDATE face_filter SET filterOrder = ? WHERE type = ?";
                return _query;
            }
        };
    }

    @Override
    public Object resetFilters(final Continuation<? super Unit> $completion) {
        // Runs the interface's default resetFilters body through runClearAll inside
        // withTransaction, so all the writes that body makes commit together or are rolled back
        // together if any of them throws.
        return RoomDatabaseKt.withTransaction(__db, (innerContinuation) -> FaceFilterDaoImpl.this.runClearAll(
                innerContinuation), $completion);
    }

    @Override
    public Object enableMoodFilter(final String type, final Continuation<? super Unit> $completion) {
        // Delegates to the interface's default enableMoodFilter body through runDeleteByType
        // within one suspending transaction; the type argument is passed through unchanged.
        return RoomDatabaseKt.withTransaction(__db, (innerContinuation) -> FaceFilterDaoImpl.this.runDeleteByType(
                type, innerContinuation), $completion);
    }

    @Override
    public Object findByType(final String faceFilterType,
            Continuation<? super FaceFilter> $completion) {
        // Looks up at most one row by its type; a null faceFilterType is bound as NULL, and since
        // type = NULL never holds, that call always resumes with null.
        final String _sql = "SELECT * FROM face_filter WHERE type =?";
        // The statement is acquired with one argument slot and is bound here on the calling
        // thread, before the query is dispatched.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (faceFilterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, faceFilterType);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false argument means the read is not wrapped in a transaction; Room runs the
        // Callable off the caller's thread and resumes $completion with its result.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FaceFilter>() {
            @Override
            public FaceFilter call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                // A child span is created only if some outer Sentry span is active; with no
                // parent, _span stays null and every later span call is skipped.
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                // The query is run directly with no cancellation signal passed in and no result
                // wrapper applied.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final FaceFilter _result;
                try {
                    try {
                        // With SELECT * the column order is not fixed by this query text, so each
                        // column position is looked up by name; a missing column throws before any
                        // row is read.
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOrder");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        // Only the first row is read; if the type matched nothing, the result is
                        // null rather than an exception.
                        if (_cursor.moveToFirst()) {
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                            // Any non-zero integer counts as enabled, so a stored 1 (or any other
                            // non-zero value) becomes true and only 0 becomes false.
                            _tmpEnabled = _tmp != 0;
                            _result = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                        } else {
                            _result = null;
                        }
                    } catch (Exception _e) {
                        // An Exception marks the span INTERNAL_ERROR and attaches it before
                        // rethrowing; the outer catch then closes the cursor and finishes the
                        // span.
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    // Failure cleanup mirrors the success path: the cursor is closed, the span
                    // finished without overriding the status set above, and the pooled query
                    // released, then the original throwable is rethrown.
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    _statement.release();
                    throw _t;
                }
                // On success the cursor is closed and the span finished with OK before the pooled
                // statement is released for reuse.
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
    public Flow<List<FaceFilter>> observeAllFilters() {
        // Lists every row sorted by filterOrder ascending; the explicit aliases fix the column
        // order, so rows are read by position 0 to 4 instead of by name.
        final String _sql = "SELECT `face_filter`.`type` AS `type`, `face_filter`.`value` AS `value`, `face_filter`.`category` AS `category`, `face_filter`.`filterOrder` AS `filterOrder`, `face_filter`.`enabled` AS `enabled` FROM face_filter ORDER BY filterOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow runs this Callable once on collection and again each time Room reports a write
        // to face_filter, so the same statement is executed many times and is not released after
        // each run.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"face_filter"}, new Callable<List<FaceFilter>>() {
            @Override
            public List<FaceFilter> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<FaceFilter> _result;
                try {
                    try {
                        // Sized from the row count so adding rows does not grow the list; an empty
                        // table yields an empty list, never null.
                        _result = new ArrayList<FaceFilter>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FaceFilter _item;
                            final String _tmpType;
                            // Position 0 is type, 1 value, 2 category, 3 filterOrder and 4
                            // enabled, matching the order of the aliased select list above.
                            if (_cursor.isNull(0)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(0);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(1);
                            final String _tmpCategory;
                            if (_cursor.isNull(2)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(2);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(3);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(4);
                            _tmpEnabled = _tmp != 0;
                            _item = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw _t;
                }
                _cursor.close();
                if (_span != null) {
                    _span.finish(SpanStatus.OK);
                }
                return _result;
            }

            @Override
            public void finalize() {
                // Because the Flow may query again at any time, the pooled statement is returned
                // only when this Callable is finalized rather than after each query.
                _statement.release();
            }
        });
    }

    @Override
    public Object getEnabledFilters(Continuation<? super List<FaceFilter>> $completion) {
        // One-shot read of every row with enabled = 1; there is no ORDER BY, so the list order is
        // whatever SQLite returns.
        final String _sql = "SELECT `face_filter`.`type` AS `type`, `face_filter`.`value` AS `value`, `face_filter`.`category` AS `category`, `face_filter`.`filterOrder` AS `filterOrder`, `face_filter`.`enabled` AS `enabled` FROM face_filter WHERE enabled = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Unlike the Flow readers, this runs the query once, so the statement is released at the
        // end of call on both the success and failure paths.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FaceFilter>>() {
            @Override
            public List<FaceFilter> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<FaceFilter> _result;
                try {
                    try {
                        _result = new ArrayList<FaceFilter>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FaceFilter _item;
                            final String _tmpType;
                            if (_cursor.isNull(0)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(0);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(1);
                            final String _tmpCategory;
                            if (_cursor.isNull(2)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(2);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(3);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(4);
                            _tmpEnabled = _tmp != 0;
                            _item = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    _statement.release();
                    throw _t;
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
    public Flow<FaceFilter> observeFilterByType(final String faceFilterType) {
        // Flow version of findByType: it emits the row for the given type and queries again on
        // every change to face_filter, emitting null while no such row exists.
        final String _sql = "SELECT * FROM face_filter WHERE type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (faceFilterType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, faceFilterType);
        }
        // The parameter is bound once before the Flow is created, so every re-run of the query
        // uses the same type.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"face_filter"}, new Callable<FaceFilter>() {
            @Override
            public FaceFilter call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final FaceFilter _result;
                try {
                    try {
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOrder");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        if (_cursor.moveToFirst()) {
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                            _tmpEnabled = _tmp != 0;
                            _result = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                        } else {
                            // A missing row produces a null emission rather than an error, so
                            // collectors see the row disappear when it is deleted.
                            _result = null;
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw _t;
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

    @Override
    public Flow<FaceFilter> observeMoodFilters() {
        // Emits one enabled MOOD row, or null if none is enabled; with no ORDER BY, if several
        // MOOD rows are enabled, the one emitted is whichever row SQLite returns first.
        final String _sql = "SELECT `face_filter`.`type` AS `type`, `face_filter`.`value` AS `value`, `face_filter`.`category` AS `category`, `face_filter`.`filterOrder` AS `filterOrder`, `face_filter`.`enabled` AS `enabled` from face_filter WHERE category = 'MOOD' AND enabled = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"face_filter"}, new Callable<FaceFilter>() {
            @Override
            public FaceFilter call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final FaceFilter _result;
                try {
                    try {
                        // No column lookup is needed here because the aliased select list fixes
                        // the positions 0 to 4.
                        if (_cursor.moveToFirst()) {
                            final String _tmpType;
                            if (_cursor.isNull(0)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(0);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(1);
                            final String _tmpCategory;
                            if (_cursor.isNull(2)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(2);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(3);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(4);
                            _tmpEnabled = _tmp != 0;
                            _result = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                        } else {
                            _result = null;
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw _t;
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

    @Override
    public Object updateFilter(final FaceFilter faceFilter, Continuation<? super Unit> $completion) {
        // The true flag asks Room to run this write in a transaction context; the explicit begin
        // and end calls below then bracket the actual update.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                // The statement work happens between beginTransaction and endTransaction;
                // endTransaction commits only if setTransactionSuccessful was reached, so any
                // exception from handle rolls the change back.
                __db.beginTransaction();
                try {
                    // Binds the entity through the update adapter and executes it; the number of
                    // changed rows is returned but ignored, so updating a type that is not stored
                    // completes silently.
                    __updateAdapterOfFaceFilter.handle(faceFilter);
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    // In the finally block so that the transaction always ends, committing or
                    // rolling back, and the span is always finished even when an exception is
                    // rethrown.
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override
    public Object getFilterCount(Continuation<? super Integer> $completion) {
        // COUNT(type) counts only rows whose type is not NULL, and an aggregate always returns
        // exactly one row, so an empty table resumes with 0.
        final String _sql = "SELECT COUNT(type) FROM face_filter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final Integer _result;
                try {
                    try {
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            // The NULL check and the no-row branch yield a null Integer; COUNT
                            // itself returns 0 for an empty table rather than NULL.
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            _result = _tmp;
                        } else {
                            _result = null;
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    _statement.release();
                    throw _t;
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
    public Object enableOriginFilter(Continuation<? super Unit> $completion) {
        // Switches the origin row on in a write transaction; if no such row exists the update
        // changes nothing and still succeeds.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                // The shared statement is borrowed before the transaction starts and returned in
                // the finally block, so it is released even when the update throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfEnableOrigin.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    // Returning the statement lets the next caller reuse the compiled SQL;
                    // skipping this would make each later acquire compile a fresh statement.
                    __preparedStmtOfEnableOrigin.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object disableMoodFilters(Continuation<? super Unit> $completion) {
        // Disables every MOOD row in one transaction; the statement has no parameters, so nothing
        // is bound after acquire.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final SupportSQLiteStatement _stmt = __preparedStmtOfDisableMood.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfDisableMood.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object hasFilter(final String type, Continuation<? super Boolean> $completion) {
        // EXISTS yields a single 0 or 1, so the query reads one column of one row whatever the
        // table size; a null type yields 0 because type = NULL never matches.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM face_filter WHERE type = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, type);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final Boolean _result;
                try {
                    try {
                        if (_cursor.moveToFirst()) {
                            final Integer _tmp;
                            if (_cursor.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getInt(0);
                            }
                            // Maps 1 to true and 0 to false; the null branches only apply if the
                            // cursor returned no row or a NULL value.
                            _result = _tmp == null ? null : _tmp != 0;
                        } else {
                            _result = null;
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    _statement.release();
                    throw _t;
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
    public Object enableMoodFilterByType(final String type, Continuation<? super Unit> $completion) {
        // Enables the row with the given type only if it belongs to MOOD; rows in other MOOD types
        // keep their current state, so a caller wanting one active mood must disable the others
        // first.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final SupportSQLiteStatement _stmt = __preparedStmtOfEnableMoodType.acquire();
                // The argument is bound after acquire on every call because the borrowed statement
                // may still hold the previous caller's value.
                int _argIndex = 1;
                if (type == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, type);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfEnableMoodType.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object disableAllFilters(Continuation<? super Unit> $completion) {
        // Sets enabled to 0 on every row inside one transaction; calling it on an empty table
        // changes nothing and still resumes normally.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final SupportSQLiteStatement _stmt = __preparedStmtOfDisableAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfDisableAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<List<FaceFilter>> observeEnabledFilters() {
        // Flow over all enabled rows, re-emitted after any write to face_filter; like
        // getEnabledFilters it has no ORDER BY.
        final String _sql = "SELECT `face_filter`.`type` AS `type`, `face_filter`.`value` AS `value`, `face_filter`.`category` AS `category`, `face_filter`.`filterOrder` AS `filterOrder`, `face_filter`.`enabled` AS `enabled` FROM face_filter WHERE enabled = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[] {"face_filter"}, new Callable<List<FaceFilter>>() {
            @Override
            public List<FaceFilter> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<FaceFilter> _result;
                try {
                    try {
                        _result = new ArrayList<FaceFilter>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FaceFilter _item;
                            final String _tmpType;
                            if (_cursor.isNull(0)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(0);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(1);
                            final String _tmpCategory;
                            if (_cursor.isNull(2)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(2);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(3);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(4);
                            _tmpEnabled = _tmp != 0;
                            _item = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw _t;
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

    @Override
    public Object updateFilterOrders(final List<Pair<String, Integer>> filters,
            Continuation<? super Unit> $completion) {
        // Hands the list of type and order pairs to the interface's default updateFilterOrders
        // body inside one suspending transaction, so either all new orders are stored or none are.
        return RoomDatabaseKt.withTransaction(__db, (innerContinuation) -> FaceFilterDaoImpl.this.runUpdateOrders(
                filters, innerContinuation), $completion);
    }

    @Override
    public Flow<List<FaceFilter>> observeFiltersByCategory(final String category) {
        // Emits the rows of one category sorted by filterOrder; a null category binds NULL and the
        // Flow then always emits an empty list.
        final String _sql = "SELECT * FROM face_filter WHERE category =? ORDER BY filterOrder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (category == null) {
            // Bound once at Flow creation, so later emissions keep filtering on the same category.
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[] {"face_filter"}, new Callable<List<FaceFilter>>() {
            @Override
            public List<FaceFilter> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<FaceFilter> _result;
                try {
                    try {
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "filterOrder");
                        final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                        _result = new ArrayList<FaceFilter>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final FaceFilter _item;
                            final String _tmpType;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmpType = null;
                            } else {
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                            }
                            final float _tmpValue;
                            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                            final String _tmpCategory;
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null;
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                            }
                            final int _tmpOrder;
                            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                            final boolean _tmpEnabled;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                            _tmpEnabled = _tmp != 0;
                            _item = new FaceFilter(_tmpType, _tmpValue, _tmpCategory, _tmpOrder, _tmpEnabled);
                            _result.add(_item);
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    throw _t;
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

    @Override
    public Object deleteFiltersByTypes(final List<String> types, Continuation<? super Unit> $completion) {
        // Deletes all rows whose type is in the list in one statement and one transaction; the SQL
        // text depends on the list size, so it is compiled fresh on each call rather than taken
        // from a shared statement.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                // Builds the IN list with one placeholder per element; for example three types
                // produce IN (?,?,?) and are bound at indexes 1, 2 and 3, while an empty list
                // gives IN () with no bindings.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM face_filter WHERE type IN (");
                final int _inputSize = types.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                int _argIndex = 1;
                // Elements are bound in list order and a null element binds NULL, which matches no
                // row because type = NULL is never true.
                for (String _item : types) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // The statement is compiled and bound before the transaction begins, so only the
                // DELETE itself runs inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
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
    public Object updateFilterOrder(final String type, final int order,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
                int _argIndex = 1;
                // The order goes into placeholder 1 (filterOrder = ?) and the type into
                // placeholder 2 (type = ?); for example type x with order 3 sets filterOrder to 3
                // on the row whose type is x.
                _stmt.bindLong(_argIndex, order);
                _argIndex = 2;
                if (type == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, type);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfUpdateOrder.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object disableFiltersByCategory(final String category, Continuation<? super Unit> $completion) {
        // Turns off the currently enabled rows of the given category; a null category binds NULL
        // and changes no rows.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                // The category is bound after acquire on every call, and the statement is handed
                // back in the finally block whether or not the update succeeds.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDisableByCategory.acquire();
                int _argIndex = 1;
                if (category == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, category);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                    __preparedStmtOfDisableByCategory.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getTypesExcept(final List<String> initialTypes,
            Continuation<? super List<String>> $completion) {
        // Returns the type of every row whose type is not in initialTypes; the placeholder count
        // follows the list size, e.g. two types give NOT IN (?,?) bound at indexes 1 and 2.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT type FROM face_filter WHERE type NOT IN (");
        final int _inputSize = initialTypes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count given to acquire must equal the number of placeholders appended
        // above, so the bind loop below fills every slot.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        // Null elements bind as NULL; in SQL, NOT IN against a list containing NULL is never true,
        // so such a list makes the query return no types.
        for (String _item : initialTypes) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final List<String> _result;
                try {
                    try {
                        // Reads only column 0; a NULL type in a row becomes a null list entry
                        // rather than being skipped.
                        _result = new ArrayList<String>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _item_1;
                            if (_cursor.isNull(0)) {
                                _item_1 = null;
                            } else {
                                _item_1 = _cursor.getString(0);
                            }
                            _result.add(_item_1);
                        }
                    } catch (Exception _e) {
                        if (_span != null) {
                            _span.setStatus(SpanStatus.INTERNAL_ERROR);
                            _span.setThrowable(_e);
                        }
                        throw _e;
                    }
                } catch (Throwable _t) {
                    _cursor.close();
                    if (_span != null) {
                        _span.finish();
                    }
                    _statement.release();
                    throw _t;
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
    public Object insertFilters(final List<FaceFilter> filters, Continuation<? super Unit> $completion) {
        // Inserts the whole list in one transaction, so either every row is written or, if any
        // insert throws, none are.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final ISpan _parentSpan = Sentry.getSpan();
                final ISpan _span = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "to.valreza.android.db.FaceFilterDao") : null;
                __db.beginTransaction();
                try {
                    // Each element goes through the INSERT OR REPLACE adapter, so an element that
                    // conflicts with an existing row replaces that row instead of failing the
                    // batch.
                    __insertionAdapterOfFaceFilter.insert(filters);
                    __db.setTransactionSuccessful();
                    if (_span != null) {
                        _span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } catch (Exception _e) {
                    if (_span != null) {
                        _span.setStatus(SpanStatus.INTERNAL_ERROR);
                        _span.setThrowable(_e);
                    }
                    throw _e;
                } finally {
                    __db.endTransaction();
                    if (_span != null) {
                        _span.finish();
                    }
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list because every column maps to a String, float, int or boolean, which
     * need no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // The following helpers run the interface's default implementations inside a transaction.
    private Object runDeleteByType(final String faceFilterType,
            Continuation<? super Unit> $completion) {
        // Runs the interface's default enableMoodFilter body; enableMoodFilter above calls this
        // from inside withTransaction.
        return FaceFilterDao.super.enableMoodFilter(faceFilterType, $completion);
    }

    private Object runClearAll(Continuation<? super Unit> $completion) {
        // Runs the interface's default resetFilters body; resetFilters above calls this from
        // inside withTransaction, so the writes it makes share one transaction.
        return FaceFilterDao.super.resetFilters($completion);
    }

    private Object runUpdateOrders(final List<Pair<String, Integer>> filters,
            Continuation<? super Unit> $completion) {
        // Runs the interface's default updateFilterOrders body with the caller's list unchanged;
        // updateFilterOrders above calls this from inside withTransaction.
        return FaceFilterDao.super.updateFilterOrders(filters, $completion);
    }
}
