/*
 * Stores and reads Profile rows in the SQLite table profiles through a Room database, with each
 * database call wrapped in an optional Sentry child span. Writes go through one shared insertion
 * adapter: its SQL names sixteen columns, and bind fills the matching sixteen positions from a
 * Profile, turning booleans into 1/0 and updatedAt into a Long through the shared Converters.
 * Reads select every column, find each column's position by name, and rebuild Profile objects
 * field by field. The two observe methods return LiveData that re-runs the query whenever the
 * profiles table is invalidated. The two get methods run the query once as suspend calls through
 * CoroutinesRoom. Every read path closes its cursor and finishes its span, whether it succeeds or
 * fails.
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

import to.valreza.android.model.Profile;

public final class ProfileDaoImpl implements ProfileDao {
  /**
   * The single database that all five operations use: the insert's transaction, the suspend
   * execution and the invalidation tracker behind both LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertProfiles call, so the INSERT text and
   * the bind order below are shared by all writes.
   */
  private final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

  /**
   * The same Converters instance turns updatedAt into a Long in bind and back into an Instant in
   * every read, so a written value and its read-back always go through one matching pair of
   * methods.
   */
  private final Converters __converters = new Converters();

  /**
   * Must be given the database first, because the adapter is tied to __db when it is built here
   * and holds that reference for all later inserts.
   */
  public ProfileDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfile = new EntityInsertionAdapter<Profile>(__db) {
      @Override
      public @NonNull String createQuery() {
        // Each column's position in this list is its bind index: uid is 1, isDefaultProfile is 8,
        // updatedAt is 12 and profileImageBadgeIconUrl is 16. Reordering or adding a column means
        // changing the bind indexes as well. OR REPLACE makes SQLite delete any existing row that
        // conflicts on a unique constraint before inserting the new one, so re-inserting a profile
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `profiles` (`uid`,`userType`,`username`,`name`,`displayName`,`profileUrl`,`description`,`isDefaultProfile`,`locale`,`isSexualCeleb`,`deleted`,`updatedAt`,`sexualLevel`,`isBirthdayToday`,`isAiLabelVisible`,`profileImageBadgeIconUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Profile entity) {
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
        // isDefaultProfile, isSexualCeleb and deleted are primitive booleans, so they always bind
        // a value: true becomes 1 and false becomes 0, never NULL.
        final int _tmp = entity.isDefaultProfile() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (entity.getLocale() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocale());
        }
        final int _tmp_1 = entity.isSexualCeleb() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final int _tmp_2 = entity.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        // updatedAt is stored as whatever Long the converter returns. When the converter returns
        // null, column 12 gets SQL NULL.
        final Long _tmp_3 = __converters.toEpochMillis(entity.getUpdatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_3);
        }
        // sexualLevel is a nullable Integer. A null leaves column 13 as NULL; otherwise the value
        // is widened to a long, so 3 is stored as 3.
        if (entity.getSexualLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSexualLevel());
        }
        // isBirthdayToday has three states that stay separate in storage. For example,
        // Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null binds NULL in column 14 instead of
        // being turned into 0.
        final Integer _tmp_4;
        final Boolean _tmp_5 = entity.isBirthdayToday();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_4);
        }
        final Integer _tmp_6;
        // isAiLabelVisible follows the same three-state mapping into column 15, so reads can tell
        // an unset value from false.
        final Boolean _tmp_7 = entity.isAiLabelVisible();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _tmp_7 ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_6);
        }
        if (entity.getProfileImageBadgeIconUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getProfileImageBadgeIconUrl());
        }
      }
    };
  }

  /**
   * Completes with Unit after the whole list has been written in one transaction. The true flag
   * passed to CoroutinesRoom.execute marks this call as a transaction, which keeps it apart from
   * the read-only queries below.
   */
  @Override
  public Object insertProfiles(final List<Profile> profiles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A child span is opened only when Sentry already has an active span on this thread. With
        // no parent, _span stays null and every span step below is skipped.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileDao");
        } else {
          _span = null;
        }
        // Starting the transaction before the insert makes the list atomic: if any profile fails,
        // endTransaction runs without the success mark and none of the list is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfile.insert(profiles);
          // Reached only after every entity in the list has been bound and inserted. An empty list
          // still commits an empty transaction and returns Unit.
          __db.setTransactionSuccessful();
          if(_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (java.lang.Exception _ex) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_ex);
          }
          throw _ex;
        } finally {
          // Runs on both the success and the failure path. It ends the transaction first, then
          // finishes the span, so the span's duration covers the commit or rollback.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Emits the Profile whose uid matches, or null when none does, and emits again after every
   * change to the profiles table. A null uid binds SQL NULL, and since uid=NULL never compares
   * true, that LiveData always emits null.
   */
  @Override
  public LiveData<Profile> observeProfile(final String uid) {
    final String _sql = "SELECT * FROM profiles WHERE uid=?";
    // The statement is bound once here. Every later run of call reuses the same binding, so the
    // uid cannot change for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Only the profiles table is watched, so writes to other tables do not trigger a new query.
    // The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new Callable<Profile>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Profile call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileDao");
        } else {
          _span = null;
        }
        // The cursor opened here must be closed on every path. The outer catch and the lines after
        // the try blocks do this, so neither a failure nor a success leaves it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Profile _result;
        try {
          try {
            // All sixteen positions are looked up by column name once, before any row is read, so
            // a change in the table's physical column order does not affect which getter reads
            // which field.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultProfile");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfIsSexualCeleb = CursorUtil.getColumnIndexOrThrow(_cursor, "isSexualCeleb");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfSexualLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualLevel");
            final int _cursorIndexOfIsBirthdayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayToday");
            final int _cursorIndexOfIsAiLabelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLabelVisible");
            final int _cursorIndexOfProfileImageBadgeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageBadgeIconUrl");
            // Only the first row is read. If several rows share a uid, the rest are ignored; if
            // none match, the else branch gives null.
            if (_cursor.moveToFirst()) {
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
              // A non-null boolean is read with getInt and treated as true for any non-zero value.
              // So a stored 1 gives true, a stored 0 gives false, and a stored 2 would also give
              // true.
              final boolean _tmpIsDefaultProfile;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDefaultProfile);
              _tmpIsDefaultProfile = _tmp != 0;
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpIsSexualCeleb;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_1 != 0;
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt;
              // The nullable Long is passed straight to the converter, including when the column
              // was NULL. The converter alone decides what a missing timestamp becomes.
              _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_3);
              final Integer _tmpSexualLevel;
              if (_cursor.isNull(_cursorIndexOfSexualLevel)) {
                _tmpSexualLevel = null;
              } else {
                _tmpSexualLevel = _cursor.getInt(_cursorIndexOfSexualLevel);
              }
              // NULL in the column stays null rather than becoming false, which keeps the three
              // states that bind wrote. For example, a stored 0 gives Boolean.FALSE.
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              if (_tmp_4 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_4 != 0;
              }
              final Boolean _tmpIsAiLabelVisible;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAiLabelVisible)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAiLabelVisible);
              }
              if (_tmp_5 == null) {
                _tmpIsAiLabelVisible = null;
              } else {
                _tmpIsAiLabelVisible = _tmp_5 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              // The arguments must follow the Profile constructor's parameter order exactly.
              // Several neighbouring parameters are all Strings, so swapping two of them would
              // still compile but put values in the wrong fields.
              _result = new Profile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpLocale,_tmpIsSexualCeleb,_tmpDeleted,_tmpUpdatedAt,_tmpSexualLevel,_tmpIsBirthdayToday,_tmpIsAiLabelVisible,_tmpProfileImageBadgeIconUrl);
            } else {
              // An empty result is a normal outcome, not an error, so the LiveData emits null and
              // the span still finishes as OK.
              _result = null;
            }
          } catch (java.lang.Exception _ex) {
            // Only Exceptions reach this catch. An Error skips it and goes straight to the outer
            // catch, which closes the cursor and finishes the span without marking INTERNAL_ERROR.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _failure) {
          // A failed read finishes the span without a status of its own.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _failure;
        }
        // Success path: the cursor is closed before the span is finished with OK, so the recorded
        // span includes the cursor cleanup.
        _cursor.close();
        if(_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  /**
   * Emits every profile whose uid is in the list, and emits again after every change to the
   * profiles table. The list is read once to build the SQL, so changing it afterwards has no
   * effect on this LiveData.
   */
  @Override
  public LiveData<List<Profile>> observeProfiles(final List<String> uidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM profiles WHERE uid in (");
    // The number of placeholders equals the list size. A null list throws here, before any
    // LiveData is created.
    final int _inputSize = uidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per element and none besides. For example, ["a","b","c"] gives
    // three placeholders bound at positions 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in list order. A null element binds SQL NULL, which never matches in an
    // IN test. Duplicates fill extra placeholders but can only match the same row once, so
    // ["a","a"] returns at most one profile.
    for (String _item : uidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Like observeProfile, this watches only the profiles table and keeps one bound statement for
    // the life of the LiveData, so the statement is released in finalize rather than after each
    // run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new Callable<List<Profile>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<Profile> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileDao");
        } else {
          _span = null;
        }
        // The same cursor and span rules as observeProfile apply: the cursor is closed on every
        // path, and the span ends with OK only when the loop below completes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Profile> _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultProfile");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfIsSexualCeleb = CursorUtil.getColumnIndexOrThrow(_cursor, "isSexualCeleb");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfSexualLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualLevel");
            final int _cursorIndexOfIsBirthdayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayToday");
            final int _cursorIndexOfIsAiLabelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLabelVisible");
            final int _cursorIndexOfProfileImageBadgeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageBadgeIconUrl");
            // The list is sized to the row count up front. There is no ORDER BY, so rows come back
            // in whatever order SQLite yields, not in the order of uidList.
            _result = new ArrayList<Profile>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once.
            // If no rows match, the loop never runs and the LiveData emits an empty list, not
            // null.
            while (_cursor.moveToNext()) {
              final Profile _item_1;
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpIsSexualCeleb;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_1 != 0;
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt;
              _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_3);
              final Integer _tmpSexualLevel;
              if (_cursor.isNull(_cursorIndexOfSexualLevel)) {
                _tmpSexualLevel = null;
              } else {
                _tmpSexualLevel = _cursor.getInt(_cursorIndexOfSexualLevel);
              }
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              if (_tmp_4 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_4 != 0;
              }
              final Boolean _tmpIsAiLabelVisible;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAiLabelVisible)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAiLabelVisible);
              }
              if (_tmp_5 == null) {
                _tmpIsAiLabelVisible = null;
              } else {
                _tmpIsAiLabelVisible = _tmp_5 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              _item_1 = new Profile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpLocale,_tmpIsSexualCeleb,_tmpDeleted,_tmpUpdatedAt,_tmpSexualLevel,_tmpIsBirthdayToday,_tmpIsAiLabelVisible,_tmpProfileImageBadgeIconUrl);
              // Each row is added as it is built, so a failure partway through discards the
              // partial list and only the exception leaves the method.
              _result.add(_item_1);
            }
          } catch (java.lang.Exception _ex) {
            // As in observeProfile, only Exceptions mark the span INTERNAL_ERROR. Other Throwables
            // still reach the outer cleanup.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _failure) {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw _failure;
        }
        _cursor.close();
        if(_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }
    });
  }

  /**
   * A one-shot suspend lookup by uid. It returns the first matching Profile, or null when none
   * matches; a null uid always gives null, because uid=NULL never matches.
   */
  @Override
  public Object getProfile(final String uid, final Continuation<? super Profile> $completion) {
    final String _sql = "SELECT * FROM profiles WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The CancellationSignal is created for this call only and handed to CoroutinesRoom.execute
    // together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. Unlike the LiveData variants, this callable runs once,
    // so the statement can be released inside call.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Profile>() {
      @Override
      public Profile call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileDao");
        } else {
          _span = null;
        }
        // The cursor and span handling are the same as in observeProfile. The difference is the
        // statement release on both exit paths below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final Profile _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultProfile");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfIsSexualCeleb = CursorUtil.getColumnIndexOrThrow(_cursor, "isSexualCeleb");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfSexualLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualLevel");
            final int _cursorIndexOfIsBirthdayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayToday");
            final int _cursorIndexOfIsAiLabelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLabelVisible");
            final int _cursorIndexOfProfileImageBadgeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageBadgeIconUrl");
            // Only the first matching row is mapped. A missing row yields null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpIsSexualCeleb;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_1 != 0;
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt;
              _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_3);
              final Integer _tmpSexualLevel;
              if (_cursor.isNull(_cursorIndexOfSexualLevel)) {
                _tmpSexualLevel = null;
              } else {
                _tmpSexualLevel = _cursor.getInt(_cursorIndexOfSexualLevel);
              }
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              if (_tmp_4 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_4 != 0;
              }
              final Boolean _tmpIsAiLabelVisible;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAiLabelVisible)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAiLabelVisible);
              }
              if (_tmp_5 == null) {
                _tmpIsAiLabelVisible = null;
              } else {
                _tmpIsAiLabelVisible = _tmp_5 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              _result = new Profile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpLocale,_tmpIsSexualCeleb,_tmpDeleted,_tmpUpdatedAt,_tmpSexualLevel,_tmpIsBirthdayToday,_tmpIsAiLabelVisible,_tmpProfileImageBadgeIconUrl);
            } else {
              // No row is not treated as an error. The caller receives null, and the span still
              // finishes as OK.
              _result = null;
            }
          } catch (java.lang.Exception _ex) {
            // Only an Exception sets the error status and throwable on the span before being
            // rethrown.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _failure) {
          // The cleanup order on failure is: close the cursor, finish the span, then release the
          // statement. All three happen before the original Throwable is rethrown to the
          // coroutine.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // The statement is released here because this callable runs only once. Without this
          // line, a failed lookup would never release the statement it acquired.
          _statement.release();
          throw _failure;
        }
        _cursor.close();
        if(_span != null) {
          _span.finish(SpanStatus.OK);
        }
        // The statement is released only after the cursor is closed and the span finished, so
        // nothing reads from it after release.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * A one-shot suspend lookup that returns every profile whose uid is in uids. It builds the IN
   * list and binds its arguments exactly as observeProfiles does, then releases the statement
   * after its single run.
   */
  @Override
  public Object getProfilesByUids(final List<String> uids,
      final Continuation<? super List<Profile>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM profiles WHERE uid IN (");
    // The placeholder count is taken from uids.size() at call time. A null list throws here,
    // before anything is queued on the database.
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With no other arguments in the query, the argument count equals the list size. For example,
    // two uids give two bind slots, numbered 1 and 2.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order. A null element binds NULL and cannot match, and a duplicated uid
    // still yields at most one row per stored profile.
    for (String _item : uids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction is opened. The CancellationSignal created just above is passed along with the
    // callable.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Profile>>() {
      @Override
      public List<Profile> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileDao");
        } else {
          _span = null;
        }
        // The cursor and span handling matches observeProfiles. The statement is released on both
        // exit paths because the callable runs only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<Profile> _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
            final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsDefaultProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultProfile");
            final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
            final int _cursorIndexOfIsSexualCeleb = CursorUtil.getColumnIndexOrThrow(_cursor, "isSexualCeleb");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfSexualLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualLevel");
            final int _cursorIndexOfIsBirthdayToday = CursorUtil.getColumnIndexOrThrow(_cursor, "isBirthdayToday");
            final int _cursorIndexOfIsAiLabelVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "isAiLabelVisible");
            final int _cursorIndexOfProfileImageBadgeIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImageBadgeIconUrl");
            // The result list is sized to the row count. An empty input list or no matches yields
            // an empty list, never null.
            _result = new ArrayList<Profile>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Profile _item_1;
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
              final String _tmpLocale;
              if (_cursor.isNull(_cursorIndexOfLocale)) {
                _tmpLocale = null;
              } else {
                _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
              }
              final boolean _tmpIsSexualCeleb;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSexualCeleb);
              _tmpIsSexualCeleb = _tmp_1 != 0;
              final boolean _tmpDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfDeleted);
              _tmpDeleted = _tmp_2 != 0;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              final Instant _tmpUpdatedAt;
              _tmpUpdatedAt = __converters.fromEpochMillis(_tmp_3);
              final Integer _tmpSexualLevel;
              if (_cursor.isNull(_cursorIndexOfSexualLevel)) {
                _tmpSexualLevel = null;
              } else {
                _tmpSexualLevel = _cursor.getInt(_cursorIndexOfSexualLevel);
              }
              final Boolean _tmpIsBirthdayToday;
              final Integer _tmp_4;
              if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
              }
              if (_tmp_4 == null) {
                _tmpIsBirthdayToday = null;
              } else {
                _tmpIsBirthdayToday = _tmp_4 != 0;
              }
              final Boolean _tmpIsAiLabelVisible;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfIsAiLabelVisible)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsAiLabelVisible);
              }
              if (_tmp_5 == null) {
                _tmpIsAiLabelVisible = null;
              } else {
                _tmpIsAiLabelVisible = _tmp_5 != 0;
              }
              final String _tmpProfileImageBadgeIconUrl;
              if (_cursor.isNull(_cursorIndexOfProfileImageBadgeIconUrl)) {
                _tmpProfileImageBadgeIconUrl = null;
              } else {
                _tmpProfileImageBadgeIconUrl = _cursor.getString(_cursorIndexOfProfileImageBadgeIconUrl);
              }
              _item_1 = new Profile(_tmpUid,_tmpUserType,_tmpUsername,_tmpName,_tmpDisplayName,_tmpProfileUrl,_tmpDescription,_tmpIsDefaultProfile,_tmpLocale,_tmpIsSexualCeleb,_tmpDeleted,_tmpUpdatedAt,_tmpSexualLevel,_tmpIsBirthdayToday,_tmpIsAiLabelVisible,_tmpProfileImageBadgeIconUrl);
              // Rows are appended in cursor order, with no sorting, so the result does not follow
              // the order of uids.
              _result.add(_item_1);
            }
          } catch (java.lang.Exception _ex) {
            // Only Exceptions mark the span as failed. Errors skip this catch and go straight to
            // the outer cleanup.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(_ex);
            }
            throw _ex;
          }
        } catch (Throwable _failure) {
          // On failure, the cursor is closed first, then the span is finished, then the statement
          // is released, before the Throwable is rethrown.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          // This release balances the acquire made before execute on the failure path, just as the
          // release after the try blocks does on success.
          _statement.release();
          throw _failure;
        }
        _cursor.close();
        if(_span != null) {
          _span.finish(SpanStatus.OK);
        }
        // The statement is released last on success, after the cursor it fed has been closed.
        _statement.release();
        return _result;
      }
    }, $completion);
  }

  /**
   * Returns an empty list. Converters is created directly as a field of this class, so no
   * converter instance needs to be supplied from outside.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
