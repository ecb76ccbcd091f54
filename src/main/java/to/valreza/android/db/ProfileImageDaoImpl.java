/*
 * Caches profile image data per user id in the profileImages table. The list of profile media and
 * the background media are each stored as one string column, produced by the shared converters.
 * Writes, for one entity or for a list, go through a single insertion adapter inside a transaction
 * on Room's transaction dispatcher. Reads come in two forms over the same query: a one-shot
 * suspend lookup that acquires and releases its statement on each call, and a LiveData that keeps
 * its statement for re-queries and releases it on finalization. Both reads return only the first
 * matching row, or null when there is none.
 */
package to.valreza.android.db;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import androidx.sqlite.db.SupportSQLiteStatement;
import to.valreza.android.api.model.Media;
import to.valreza.android.model.ProfileImage;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

@SuppressWarnings("unchecked")
public final class ProfileImageDaoImpl implements ProfileImageDao {
  public final RoomDatabase __db;

  /**
   * Shared by insertProfileImages and insertProfileImage, so both write with the same column order
   * and conflict rule.
   */
  public final EntityInsertionAdapter<ProfileImage> __insertionAdapterOfProfileImage;

  /**
   * Turns media into strings on write and back into media on read, so each from/to pair must
   * round-trip.
   */
  public final Converters converters = new Converters();

  public ProfileImageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileImage = new EntityInsertionAdapter<ProfileImage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that writing a ProfileImage whose row clashes on a unique or primary
        // key overwrites the stored profiles and background instead of failing.
        return "INSERT OR REPLACE INTO `profileImages` (`uid`,`profiles`,`background`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ProfileImage value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        final String _tmp;
        // The whole media list becomes a single string in the profiles column. A null result binds
        // NULL.
        _tmp = converters.fromMediaList(value.getProfiles());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // The background is converted the same way into its own column, independently of the
        // profile list.
        _tmp_1 = converters.fromMedia(value.getBackground());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
      }
    };
  }

  @Override
  public Object insertProfileImages(final List<ProfileImage> profileImages,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileImageDao");
        }
        // The batch is one transaction. An exception from any element skips
        // setTransactionSuccessful, and endTransaction then rolls back the rows already written
        // from the list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfileImage.insert(profileImages);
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

  @Override
  public Object insertProfileImage(final ProfileImage profileImage,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileImageDao");
        }
        __db.beginTransaction();
        try {
          // A single entity still gets the same transaction and span handling as the list variant.
          __insertionAdapterOfProfileImage.insert(profileImage);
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

  @Override
  public Object getProfileImage(final String uid, final Continuation<? super ProfileImage> continuation) {
    // A null uid binds NULL, which uid=? never matches, so the call then returns null.
    final String _sql = "SELECT * FROM profileImages WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag sends this read to Room's query dispatcher rather than the transaction one.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProfileImage>() {
      @Override
      public ProfileImage call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileImageDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ProfileImage _result;
        try {
          try {
            // Column positions are resolved by name before the cursor moves. The names must match
            // the columns in the insertion query.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            // Only the first row is read. With no row the result is null, so callers receive null
            // for an unknown uid.
            if(_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final List<Media> _tmpProfiles;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfProfiles)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfProfiles);
              }
              // The stored string, or null for a NULL column, is handed to toMediaList to rebuild
              // the list.
              _tmpProfiles = converters.toMediaList(_tmp);
              final Media _tmpBackground;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBackground)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
              }
              _tmpBackground = converters.toMedia(_tmp_1);
              _result = new ProfileImage(_tmpUid,_tmpProfiles,_tmpBackground);
            } else {
              _result = null;
            }
          } catch(Exception e) {
            // This catch only records the exception on the span and leaves cleanup to the outer
            // catch.
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(e);
            }
            throw e;
          }
        } catch(Throwable e) {
          // This path closes the cursor, finishes the span and releases the statement before
          // rethrowing, because a one-shot statement is never reused.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
          throw e;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        // The statement is released after every successful run as well, unlike
        // observeProfileImage, whose statement must outlive any single query.
        _statement.release();
        return _result;
      }
    }, continuation);
  }

  @Override
  public LiveData<ProfileImage> observeProfileImage(final String uid) {
    final String _sql = "SELECT * FROM profileImages WHERE uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The LiveData re-runs this callable whenever profileImages is invalidated, reusing the
    // statement bound above, so a later write for the same uid pushes a new value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profileImages"}, false, new Callable<ProfileImage>() {
      @Override
      public ProfileImage call() throws Exception {
        // Traced as a child of the current Sentry span, if there is one
        ISpan _parentSpan = Sentry.getSpan();
        ISpan _span = null;
        if(_parentSpan != null) {
          _span = _parentSpan.startChild("db.sql.room", "to.valreza.android.db.ProfileImageDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ProfileImage _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfProfiles = CursorUtil.getColumnIndexOrThrow(_cursor, "profiles");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            // When no row has this uid the result is null, so observers can receive null values.
            if(_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final List<Media> _tmpProfiles;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfProfiles)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfProfiles);
              }
              _tmpProfiles = converters.toMediaList(_tmp);
              final Media _tmpBackground;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfBackground)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfBackground);
              }
              _tmpBackground = converters.toMedia(_tmp_1);
              _result = new ProfileImage(_tmpUid,_tmpProfiles,_tmpBackground);
            } else {
              _result = null;
            }
          } catch(Exception e) {
            if (_span != null) {
              _span.setStatus(SpanStatus.INTERNAL_ERROR);
              _span.setThrowable(e);
            }
            throw e;
          }
        } catch(Throwable e) {
          // Unlike the one-shot read, the statement is not released here, because later
          // invalidations run the same callable again.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          throw e;
        }
        _cursor.close();
        if (_span != null) {
          _span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      public void finalize() {
        // Releases the shared statement only once the callable itself is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
