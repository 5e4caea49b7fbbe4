/*
 * Maps EBundle objects to and from rows of the bundle_frames table through Room. Write operations
 * each run inside their own database transaction, and reusable adapters or shared statements are
 * built once in the constructor. Reads either return LiveData that re-runs its query whenever
 * bundle_frames changes, or run once on the calling thread. EFrameConverter turns the frames list
 * into a single string column on writes and back on reads, and the nullable fav flag is stored as
 * 1, 0 or NULL. All reads copy cursor columns into a fresh EBundle through its setters.
 */
package com.syvonia.ultimate.frames.editor.Databases.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.converters.EFrameConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BundleDao_Impl extends BundleDao {
  // Database every adapter, statement and query here runs against; each public write opens and
  // closes a transaction on it.
  private final RoomDatabase __db;

  // Adapter behind insert(EBundle), insert(List) and insertBundle; its SQL is compiled once and
  // reused for every row.
  private final EntityInsertionAdapter<EBundle> __insertionAdapterOfEBundle;

  // Shared by both write adapters and by every read path, so the framesList text written and the
  // text parsed always go through the same pair of conversions.
  private final EFrameConverter __eFrameConverter = new EFrameConverter();

  // Deletes match on id alone, so only the id of the passed object matters; every other field is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<EBundle> __deletionAdapterOfEBundle;

  // Writes every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<EBundle> __updateAdapterOfEBundle;

  // Statement shared across calls, so callers must acquire it, bind it and release it, as
  // deleteBundleById does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBundleById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBundles;

  // Builds all adapters and shared statements up front; none of them touches the database until a
  // DAO method uses it.
  public BundleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEBundle = new EntityInsertionAdapter<EBundle>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a table constraint instead of failing, and the insert
        // then reports -1 as its id. nullif(?, 0) sends an id of 0 as NULL so the table assigns
        // one; any other id, such as 5, is stored as given.
        return "INSERT OR IGNORE INTO `bundle_frames` (`category_id`,`bundle_id`,`category_name`,`bundle_name`,`framesList`,`id`,`fav`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EBundle value) {
        // Placeholder order must match the column list above: 1 category_id, 2 bundle_id, 3
        // category_name, 4 bundle_name, 5 framesList, 6 id, 7 fav.
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getBundle_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBundle_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_name());
        }
        if (value.getBundle_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBundle_name());
        }
        final String _tmp;
        // The whole frames list is stored as one string; if the converter returns null the column
        // becomes NULL.
        _tmp = __eFrameConverter.fromEFrameToString(value.getFramesList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Always bound, even when 0; the nullif in the SQL is what turns 0 into NULL.
        stmt.bindLong(6, value.getId());
        final Integer _tmp_1;
        // The three-way Boolean is kept: null becomes SQL NULL, true becomes 1 and false becomes
        // 0, so a missing flag stays distinct from false.
        if (value.getFav() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFav() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfEBundle = new EntityDeletionOrUpdateAdapter<EBundle>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bundle_frames` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EBundle value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEBundle = new EntityDeletionOrUpdateAdapter<EBundle>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, and the enclosing transaction then rolls
        // back. The id is both set and used to find the row, so an update never moves a row to
        // another id.
        return "UPDATE OR ABORT `bundle_frames` SET `category_id` = ?,`bundle_id` = ?,`category_name` = ?,`bundle_name` = ?,`framesList` = ?,`id` = ?,`fav` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EBundle value) {
        if (value.getCategory_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategory_id());
        }
        if (value.getBundle_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBundle_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory_name());
        }
        if (value.getBundle_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBundle_name());
        }
        final String _tmp;
        _tmp = __eFrameConverter.fromEFrameToString(value.getFramesList());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getId());
        final Integer _tmp_1;
        if (value.getFav() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getFav() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        // The eighth placeholder is the WHERE id; with no row at that id nothing changes, and
        // handle returns 0.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBundleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the bundle_id column, not on the numeric id used by delete(EBundle).
        final String _query = "DELETE FROM bundle_frames WHERE bundle_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBundles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bundle_frames";
        return _query;
      }
    };
  }

  // setTransactionSuccessful runs only if the insert did not throw, so on an exception
  // endTransaction rolls back. The result is the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final EBundle obj) {
    // Rejects a blocking call made inside a coroutine-based Room transaction, where this thread
    // may not own the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEBundle.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<EBundle> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEBundle.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertBundle(final EBundle bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEBundle.insertAndReturnId(bundle);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EBundle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEBundle.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count is the number of rows changed, so 0 means no row had this id. Adding into _total
  // keeps the same form that a multi-row update would use.
  @Override
  public int update(final EBundle obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfEBundle.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<EBundle> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEBundle.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBundle(final EBundle bundle) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfEBundle.handle(bundle);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Whatever steps the base class upsert takes run inside this single transaction, so they commit
  // or roll back together.
  @Override
  public void upsert(final EBundle obj) {
    __db.beginTransaction();
    try {
      super.upsert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<EBundle> objList) {
    __db.beginTransaction();
    try {
      super.upsert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteBundleById(final long bundleId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and is released in finally after it
    // ends, whether or not the delete threw, so the next caller can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBundleById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, bundleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBundleById.release(_stmt);
    }
  }

  @Override
  public void deleteAllBundles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBundles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllBundles.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EBundle>> getAllBundles() {
    final String _sql = "SELECT * FROM bundle_frames ORDER BY id ASC";
    // The query is held for as long as the LiveData's callable exists, and finalize below releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"bundle_frames"}, false, new Callable<List<EBundle>>() {
      @Override
      public List<EBundle> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run and throw if a column is missing, unlike
          // the lenient cursor helper further down.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_name");
          final int _cursorIndexOfFramesList = CursorUtil.getColumnIndexOrThrow(_cursor, "framesList");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<EBundle> _result = new ArrayList<EBundle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EBundle _item;
            _item = new EBundle();
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpBundle_id;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundle_id = null;
            } else {
              _tmpBundle_id = _cursor.getString(_cursorIndexOfBundleId);
            }
            _item.setBundle_id(_tmpBundle_id);
            final String _tmpCategory_name;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategory_name = null;
            } else {
              _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _item.setCategory_name(_tmpCategory_name);
            final String _tmpBundle_name;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundle_name = null;
            } else {
              _tmpBundle_name = _cursor.getString(_cursorIndexOfBundleName);
            }
            _item.setBundle_name(_tmpBundle_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFramesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFramesList);
            }
            // A NULL framesList column is passed to the converter as null, and whatever it returns
            // becomes the list.
            _item.setFramesList(__eFrameConverter.fromStringToEFrame(_tmp));
            final int _tmpId;
            // id is read with getInt, so a NULL id would come back as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Integer _tmpFav;
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmpFav = null;
            } else {
              _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            }
            // Any nonzero stored value reads back as true, for example 2 gives true, and NULL
            // gives null.
            _item.setFav(_tmpFav == null ? null : _tmpFav != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query only when the callable is garbage collected, because the callable
        // re-runs it on every invalidation.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<EBundle> getSpecificBundle(final String bundleId) {
    final String _sql = "SELECT * FROM bundle_frames WHERE bundle_id==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bundleId is bound as NULL. The == comparison is never true against NULL, so the
    // LiveData then emits null.
    if (bundleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bundleId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"bundle_frames"}, false, new Callable<EBundle>() {
      @Override
      public EBundle call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfBundleId = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfBundleName = CursorUtil.getColumnIndexOrThrow(_cursor, "bundle_name");
          final int _cursorIndexOfFramesList = CursorUtil.getColumnIndexOrThrow(_cursor, "framesList");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
          final EBundle _result;
          // Only the first matching row is read; any further rows with the same bundle_id are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new EBundle();
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _result.setCategory_id(_tmpCategory_id);
            final String _tmpBundle_id;
            if (_cursor.isNull(_cursorIndexOfBundleId)) {
              _tmpBundle_id = null;
            } else {
              _tmpBundle_id = _cursor.getString(_cursorIndexOfBundleId);
            }
            _result.setBundle_id(_tmpBundle_id);
            final String _tmpCategory_name;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategory_name = null;
            } else {
              _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
            }
            _result.setCategory_name(_tmpCategory_name);
            final String _tmpBundle_name;
            if (_cursor.isNull(_cursorIndexOfBundleName)) {
              _tmpBundle_name = null;
            } else {
              _tmpBundle_name = _cursor.getString(_cursorIndexOfBundleName);
            }
            _result.setBundle_name(_tmpBundle_name);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFramesList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFramesList);
            }
            _result.setFramesList(__eFrameConverter.fromStringToEFrame(_tmp));
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Integer _tmpFav;
            if (_cursor.isNull(_cursorIndexOfFav)) {
              _tmpFav = null;
            } else {
              _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            }
            _result.setFav(_tmpFav == null ? null : _tmpFav != 0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(id) from bundle_frames";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row, so the branch giving 0 covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, not in finalize, because it is used only once.
      _statement.release();
    }
  }

  @Override
  protected List<EBundle> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Each row goes through the lenient converter below, so a query that omits columns still
      // yields EBundle objects.
      final List<EBundle> _result = new ArrayList<EBundle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EBundle _item;
        _item = __entityCursorConverter_comTasUltimateFramesEditorDatabasesEntitiesEBundle(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Empty because EFrameConverter is created directly in a field rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Uses getColumnIndex, which returns -1 for a missing column, and skips that field so it keeps
  // the value new EBundle() gives it. For example, a query selecting only id and fav gives objects
  // whose other fields were never set.
  private EBundle __entityCursorConverter_comTasUltimateFramesEditorDatabasesEntitiesEBundle(
      final Cursor cursor) {
    final EBundle _entity = new EBundle();
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("category_id");
    final int _cursorIndexOfBundleId = cursor.getColumnIndex("bundle_id");
    final int _cursorIndexOfCategoryName = cursor.getColumnIndex("category_name");
    final int _cursorIndexOfBundleName = cursor.getColumnIndex("bundle_name");
    final int _cursorIndexOfFramesList = cursor.getColumnIndex("framesList");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfFav = cursor.getColumnIndex("fav");
    if (_cursorIndexOfCategoryId != -1) {
      final String _tmpCategory_id;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategory_id = null;
      } else {
        _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
      }
      _entity.setCategory_id(_tmpCategory_id);
    }
    if (_cursorIndexOfBundleId != -1) {
      final String _tmpBundle_id;
      if (cursor.isNull(_cursorIndexOfBundleId)) {
        _tmpBundle_id = null;
      } else {
        _tmpBundle_id = cursor.getString(_cursorIndexOfBundleId);
      }
      _entity.setBundle_id(_tmpBundle_id);
    }
    if (_cursorIndexOfCategoryName != -1) {
      final String _tmpCategory_name;
      if (cursor.isNull(_cursorIndexOfCategoryName)) {
        _tmpCategory_name = null;
      } else {
        _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
      }
      _entity.setCategory_name(_tmpCategory_name);
    }
    if (_cursorIndexOfBundleName != -1) {
      final String _tmpBundle_name;
      if (cursor.isNull(_cursorIndexOfBundleName)) {
        _tmpBundle_name = null;
      } else {
        _tmpBundle_name = cursor.getString(_cursorIndexOfBundleName);
      }
      _entity.setBundle_name(_tmpBundle_name);
    }
    if (_cursorIndexOfFramesList != -1) {
      final String _tmp;
      if (cursor.isNull(_cursorIndexOfFramesList)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_cursorIndexOfFramesList);
      }
      _entity.setFramesList(__eFrameConverter.fromStringToEFrame(_tmp));
    }
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _entity.setId(_tmpId);
    }
    // Same mapping as the LiveData reads: NULL becomes null and any nonzero value becomes true.
    if (_cursorIndexOfFav != -1) {
      final Integer _tmpFav;
      if (cursor.isNull(_cursorIndexOfFav)) {
        _tmpFav = null;
      } else {
        _tmpFav = cursor.getInt(_cursorIndexOfFav);
      }
      _entity.setFav(_tmpFav == null ? null : _tmpFav != 0);
    }
    return _entity;
  }
}
