/*
 * Room data-access code for the recommendProfiles table, covering bulk insert, delete-all,
 * delete-by-uid, a live query and a one-shot suspending query. Writes run through
 * CoroutinesRoom.execute inside an explicit database transaction, and reads map every cursor row
 * into a RecommendProfile. Every operation opens a Sentry child span named db.sql.room when a span
 * is already active on the calling scope. The span is marked OK or INTERNAL_ERROR before it is
 * finished. The insertion adapter and the two shared delete statements are built once in the
 * constructor, and the operations reuse them for the life of the object.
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

import to.valreza.android.model.RecommendProfile;

/**
 * Implements the abstract RecommendCelebDao methods; the suspending ones take a Continuation and
 * return whatever CoroutinesRoom.execute returns, so callers see them as Kotlin suspend functions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecommendCelebDaoImpl extends RecommendCelebDao {
  // Database that all statements, transactions and the invalidation tracker come from; every
  // member below is tied to this one instance.
  public final RoomDatabase database;

  // Compiles the insert SQL once and binds one RecommendProfile per execution; used only by
  // insertCelebs.
  public final EntityInsertionAdapter<RecommendProfile> insertionAdapterOfRecommendProfile;

  // SharedSQLiteStatement hands out one compiled statement for reuse, so every acquire here must
  // be matched by a release, as deleteAll does in its finally block.
  public final SharedSQLiteStatement deleteAllStatement;

  // Same acquire/release contract as deleteAllStatement; the uid parameter is rebound on every
  // call, so a value left from an earlier call is never reused.
  public final SharedSQLiteStatement deleteByUidStatement;

  // Only builds the statement holders; no SQL is compiled or run until an operation first acquires
  // them.
  public RecommendCelebDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapterOfRecommendProfile = new EntityInsertionAdapter<RecommendProfile>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that breaks a unique or primary-key constraint deletes the
        // existing row and takes its place instead of failing. The 14 placeholders are bound by
        // position in exactly this column order.
        return "INSERT OR REPLACE INTO `recommendProfiles` (`uid`,`userType`,`username`,`name`,`displayName`,`profileUrl`,`description`,`isDefaultProfile`,`followCnt`,`locale`,`deleted`,`isSexualCeleb`,`isBirthdayToday`,`profileImageBadgeIconUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind indexes are 1-based and must follow the column list in createQuery; adding or
      // reordering a column means changing both together.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecommendProfile entity) {
        // Nullable strings are bound as SQL NULL rather than skipped, because a parameter left
        // unbound on a reused statement could keep an earlier value.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getUserType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserType());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUsername());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDisplayName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDisplayName());
        }
        if (entity.getProfileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProfileUrl());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDescription());
        }
        // Plain booleans are stored as integers, true as 1 and false as 0, because SQLite has no
        // boolean type.
        final int _tmp = entity.isDefaultProfile() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // followCnt is a nullable Integer, so null becomes SQL NULL, and a value such as 42 is
        // widened to a long for bindLong.
        if (entity.getFollowCnt() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getFollowCnt());
        }
        if (entity.getLocale() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLocale());
        }
        final int _tmp_1 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isSexualCeleb() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // isBirthdayToday is a nullable Boolean, so it keeps three states: null is stored as NULL,
        // true as 1 and false as 0. Going through a nullable Integer keeps the null from being
        // unboxed.
        final Integer _tmp_3;
        if (entity.isBirthdayToday() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isBirthdayToday() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_3);
        }
        if (entity.getProfileImageBadgeIconUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getProfileImageBadgeIconUrl());
        }
      }
    };
    // Has no parameters, so the acquired statement can run straight away without binding.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommendProfiles";
        return _query;
      }
    };
    // In SQL, uid = NULL is never true, so running this with a null uid deletes nothing.
    this.deleteByUidStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommendProfiles WHERE uid=?";
        return _query;
      }
    };
  }

  // Runs the DAO's delete-then-insert body inside one database transaction.
  @Override
  public Object insertRecommendCelebs(final List<RecommendProfile> celebs,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(database, (__cont) -> RecommendCelebDaoImpl.super.insertRecommendCelebs(celebs, __cont), continuation);
  }

  // All profiles in the list are written inside one transaction, so either all of them land or
  // none do. An empty list commits a transaction that changes nothing. The true flag asks
  // CoroutinesRoom to run the block as a transactional write.
  @Override
  public Object insertCelebs(final List<RecommendProfile> celebs,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The child span is created only when the caller already has an active span, so without
        // one all span calls below are skipped.
        final ISpan span = Sentry.getSpan();
        ISpan _childSpan = null;
        if (span != null) {
          _childSpan = span.startChild("db.sql.room", "to.valreza.android.db.RecommendCelebDao");
        }
        // If setTransactionSuccessful is never reached because insert throws, endTransaction in
        // the finally block rolls back every row from this call.
        database.beginTransaction();
        try {
          insertionAdapterOfRecommendProfile.insert(celebs);
          // Must come after the insert and before endTransaction. Without it the finally block
          // would roll the work back even on success.
          database.setTransactionSuccessful();
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _childSpan.setThrowable(_exception);
          }
          // Rethrown after the span is tagged, so the failure still reaches the caller through the
          // coroutine.
          throw _exception;
        } finally {
          // Runs on both success and failure. It commits or rolls back depending on whether
          // setTransactionSuccessful was called, and only then is the span finished.
          database.endTransaction();
          if (_childSpan != null) {
            _childSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Removes every row in one transaction. Active observers of observeAll should then receive an
  // empty list through Room's invalidation tracking.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _childSpan = null;
        if (span != null) {
          _childSpan = span.startChild("db.sql.room", "to.valreza.android.db.RecommendCelebDao");
        }
        // The statement is acquired before the transaction begins. Its release sits in the finally
        // block, so it is returned to the pool even when execution or commit throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _childSpan.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          database.endTransaction();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          // Released last, after the transaction has ended, so the shared statement is not handed
          // out again while this call still uses it.
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes at most the rows whose uid equals the argument. An unknown uid commits a transaction
  // with no changes and raises no error.
  @Override
  public Object deleteByUid(final String uid, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _childSpan = null;
        if (span != null) {
          _childSpan = span.startChild("db.sql.room", "to.valreza.android.db.RecommendCelebDao");
        }
        final SupportSQLiteStatement _stmt = deleteByUidStatement.acquire();
        int _argIndex = 1;
        // The parameter is bound before the transaction opens, and _argIndex stays 1 because the
        // query has a single placeholder.
        if (uid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uid);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_childSpan != null) {
            _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _childSpan.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          database.endTransaction();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          deleteByUidStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // The callable below runs again each time Room's invalidation tracker reports a change to
  // recommendProfiles. The LiveData therefore re-emits the full table after any insert or delete.
  // No query runs until the LiveData has an active observer.
  @Override
  public LiveData<List<RecommendProfile>> observeAll() {
    final String _sql = "SELECT `recommendProfiles`.`uid` AS `uid`, `recommendProfiles`.`userType` AS `userType`, `recommendProfiles`.`username` AS `username`, `recommendProfiles`.`name` AS `name`, `recommendProfiles`.`displayName` AS `displayName`, `recommendProfiles`.`profileUrl` AS `profileUrl`, `recommendProfiles`.`description` AS `description`, `recommendProfiles`.`isDefaultProfile` AS `isDefaultProfile`, `recommendProfiles`.`followCnt` AS `followCnt`, `recommendProfiles`.`locale` AS `locale`, `recommendProfiles`.`deleted` AS `deleted`, `recommendProfiles`.`isSexualCeleb` AS `isSexualCeleb`, `recommendProfiles`.`isBirthdayToday` AS `isBirthdayToday`, `recommendProfiles`.`profileImageBadgeIconUrl` AS `profileImageBadgeIconUrl` FROM recommendProfiles";
    // Zero arguments because the SELECT has no placeholders. The same acquired query object is
    // reused by every re-run of the callable, so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists what to watch for invalidation, and false means the query is not
    // wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"recommendProfiles"}, false, new Callable<List<RecommendProfile>>() {
      @Override
      public List<RecommendProfile> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _childSpan = null;
        if (span != null) {
          _childSpan = span.startChild("db.sql.room", "to.valreza.android.db.RecommendCelebDao");
        }
        // Runs on the thread the LiveData callable runs on, not the caller's. The false argument
        // asks DBUtil.query not to copy the cursor into memory first.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<RecommendProfile> _result;
        try {
          try {
            // Fixed indexes work because the SELECT names every column in this order. If the
            // SELECT gains, drops or reorders a column, these numbers must change with it, or
            // values land in the wrong fields.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUserType = 1;
            final int _cursorIndexOfUsername = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfDisplayName = 4;
            final int _cursorIndexOfProfileUrl = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfIsDefaultProfile = 7;
            final int _cursorIndexOfFollowCnt = 8;
            final int _cursorIndexOfLocale = 9;
            final int _cursorIndexOfDeleted = 10;
            final int _cursorIndexOfIsSexualCeleb = 11;
            final int _cursorIndexOfIsBirthdayToday = 12;
            final int _cursorIndexOfProfileImageBadgeIconUrl = 13;
            // Sized from the cursor's row count, so an empty table yields an empty list, never
            // null.
            _result = new ArrayList<RecommendProfile>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecommendProfile _item;
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final String _tmpUserType;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpUserType = null;
              } else {
                _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
              }
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpProfileUrl;
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                _tmpProfileUrl = null;
              } else {
                _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final boolean _tmpIsDefaultProfile;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefaultProfile);
              // Any nonzero integer reads back as true. For example, a stored 1 gives true and 0
              // gives false, and a stray 2 would also read as true.
              _tmpIsDefaultProfile = _tmp != 0;
              final Integer _tmpFollowCnt;
              if (_cursor.isNull(_cursorIndexOfFollowCnt)) {
                _tmpFollowCnt = null;
              } else {
                _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpIsSexualCeleb;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_2 != 0;
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_3;
              // NULL stays null here instead of becoming false. getInt on a NULL column would
              // return 0 and lose the difference.
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              // Second step of the three-state mapping: null stays null, 0 becomes false and any
              // other integer becomes true.
              if (_tmp_3 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_3 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              _item = new RecommendProfile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpFollowCnt,_tmpLocale,_tmpDeleted,_tmpIsSexualCeleb,_tmpIsBirthdayToday,_tmpProfileImageBadgeIconUrl);
              _result.add(_item);
            }
          } catch (Exception _exception) {
            // Only Exceptions are tagged INTERNAL_ERROR here. An Error skips this block and
            // reaches the outer Throwable handler with its span untagged.
            if (_childSpan != null) {
              _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _childSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // On failure the span is finished without an OK status
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          throw _throwable;
        }
        // Normal path. The cursor is closed before the result is returned, because the list
        // already holds plain objects and needs nothing from the cursor.
        _cursor.close();
        if (_childSpan != null) {
          _childSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // The query object is shared by every run of the callable, so it is returned to
      // RoomSQLiteQuery's pool only when the callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the whole table as a suspending call. Unlike observeAll, it acquires a fresh
  // query object per call and releases it when the read ends.
  @Override
  public Object getAll(final Continuation<? super List<RecommendProfile>> continuation) {
    final String _sql = "SELECT `recommendProfiles`.`uid` AS `uid`, `recommendProfiles`.`userType` AS `userType`, `recommendProfiles`.`username` AS `username`, `recommendProfiles`.`name` AS `name`, `recommendProfiles`.`displayName` AS `displayName`, `recommendProfiles`.`profileUrl` AS `profileUrl`, `recommendProfiles`.`description` AS `description`, `recommendProfiles`.`isDefaultProfile` AS `isDefaultProfile`, `recommendProfiles`.`followCnt` AS `followCnt`, `recommendProfiles`.`locale` AS `locale`, `recommendProfiles`.`deleted` AS `deleted`, `recommendProfiles`.`isSexualCeleb` AS `isSexualCeleb`, `recommendProfiles`.`isBirthdayToday` AS `isBirthdayToday`, `recommendProfiles`.`profileImageBadgeIconUrl` AS `profileImageBadgeIconUrl` FROM recommendProfiles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which can cancel the running query when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not run inside a transaction. The callable runs on Room's executor,
    // not on the caller's thread.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecommendProfile>>() {
      @Override
      public List<RecommendProfile> call() throws Exception {
        final ISpan span = Sentry.getSpan();
        ISpan _childSpan = null;
        if (span != null) {
          _childSpan = span.startChild("db.sql.room", "to.valreza.android.db.RecommendCelebDao");
        }
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        final List<RecommendProfile> _result;
        try {
          try {
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfUserType = 1;
            final int _cursorIndexOfUsername = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfDisplayName = 4;
            final int _cursorIndexOfProfileUrl = 5;
            final int _cursorIndexOfDescription = 6;
            final int _cursorIndexOfIsDefaultProfile = 7;
            final int _cursorIndexOfFollowCnt = 8;
            final int _cursorIndexOfLocale = 9;
            final int _cursorIndexOfDeleted = 10;
            final int _cursorIndexOfIsSexualCeleb = 11;
            final int _cursorIndexOfIsBirthdayToday = 12;
            final int _cursorIndexOfProfileImageBadgeIconUrl = 13;
            // Same row mapping as observeAll, with the same fixed column order, so changes to the
            // SELECT or to RecommendProfile must be made in both methods.
            _result = new ArrayList<RecommendProfile>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final RecommendProfile _item;
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final String _tmpUserType;
              if (_cursor.isNull(_cursorIndexOfUserType)) {
                _tmpUserType = null;
              } else {
                _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
              }
              final String _tmpUsername;
              if (_cursor.isNull(_cursorIndexOfUsername)) {
                _tmpUsername = null;
              } else {
                _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpDisplayName;
              if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                _tmpDisplayName = null;
              } else {
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              }
              final String _tmpProfileUrl;
              if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
                _tmpProfileUrl = null;
              } else {
                _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final boolean _tmpIsDefaultProfile;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefaultProfile);
              _tmpIsDefaultProfile = _tmp != 0;
              final Integer _tmpFollowCnt;
              if (_cursor.isNull(_cursorIndexOfFollowCnt)) {
                _tmpFollowCnt = null;
              } else {
                _tmpFollowCnt = _cursor.getInt(_cursorIndexOfFollowCnt);
              }
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpDeleted;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_1 != 0;
              final boolean _tmpIsSexualCeleb;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_2 != 0;
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              if (_tmp_3 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_3 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              _item = new RecommendProfile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpFollowCnt,_tmpLocale,_tmpDeleted,_tmpIsSexualCeleb,_tmpIsBirthdayToday,_tmpProfileImageBadgeIconUrl);
              _result.add(_item);
            }
          } catch (Exception _exception) {
            if (_childSpan != null) {
              _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
              _childSpan.setThrowable(_exception);
            }
            throw _exception;
          }
        } catch (Throwable _throwable) {
          // On failure the span is finished without an OK status
          _cursor.close();
          if (_childSpan != null) {
            _childSpan.finish();
          }
          // Released on the failure path too, because this query object belongs to this single
          // call. Keeping it would lose it from the pool.
          _statement.release();
          throw _throwable;
        }
        _cursor.close();
        if (_childSpan != null) {
          _childSpan.finish(SpanStatus.OK);
        }
        // Release comes after the cursor is closed, since the cursor was produced from this query
        // object.
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  // Empty because every column maps straight to a String, Integer or boolean, so no Room type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
