/*
 * Implements Site data access on a Room database: a lookup by key maps the first matching row onto
 * a SiteEntity, and insert, update and insert-or-update each run inside their own transaction. The
 * insert and update paths hand the entity to adapters built in the constructor, which hold the SQL
 * and bind the entity's fields. All of them share the one database instance.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.SiteEntity;

public final class SiteDaoImpl extends SiteDao {
    public final RoomDatabase database;
    /**
     * INSERT OR IGNORE: a row that would break a uniqueness rule is skipped instead of raising an
     * error.
     */
    public final SiteInsertAdapter insertAdapter;
    /**
     * UPDATE OR REPLACE, matching the row by key.
     */
    public final SiteUpdateAdapter updateAdapter;

    public SiteDaoImpl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new SiteInsertAdapter(database);
        updateAdapter = new SiteUpdateAdapter(database);
        new SiteAbortUpdateAdapter(database);
    }

    @Override
    public final SiteEntity findByKey(final String key) {
        // The query takes one argument slot; it comes from Room's pool and must be released, which
        // the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Site WHERE `key` = ?", 1);
        int _argIndex = 1;
        // A null key binds NULL, and `key` = NULL is never true in SQL, so a null key makes this
        // method return null.
        if (key == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement);
        try {
            // Column positions are looked up by name once, before reading, so the mapping does not
            // depend on the column order of SELECT *.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "searchable");
            final int _cursorIndexOfChangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "changeable");
            final int _cursorIndexOfRecordable = CursorUtil.getColumnIndexOrThrow(_cursor, "recordable");
            final SiteEntity _result;
            // Only the first matching row is read; with no rows the method returns null rather
            // than an empty entity.
            if (_cursor.moveToFirst()) {
                _result = new SiteEntity();
                final String _tmpKey;
                // Each column is tested with isNull so that SQL NULL maps to a null field in the
                // entity.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final Integer _tmpSearchable;
                if (_cursor.isNull(_cursorIndexOfSearchable)) {
                    _tmpSearchable = null;
                } else {
                    _tmpSearchable = _cursor.getInt(_cursorIndexOfSearchable);
                }
                _result.setSearchable(_tmpSearchable);
                final Integer _tmpChangeable;
                if (_cursor.isNull(_cursorIndexOfChangeable)) {
                    _tmpChangeable = null;
                } else {
                    _tmpChangeable = _cursor.getInt(_cursorIndexOfChangeable);
                }
                _result.setChangeable(_tmpChangeable);
                final Integer _tmpRecordable;
                if (_cursor.isNull(_cursorIndexOfRecordable)) {
                    _tmpRecordable = null;
                } else {
                    _tmpRecordable = _cursor.getInt(_cursorIndexOfRecordable);
                }
                _result.setRecordable(_tmpRecordable);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final Long insert(final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        final Long _result;
        database.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // from the adapter rolls the insert back.
        database.beginTransaction();
        try {
            _result = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public final void insertOrUpdate(final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        // The inherited insert-or-update steps run in one transaction, so they commit together, or
        // roll back together if any step throws.
        database.beginTransaction();
        try {
            super.insertOrUpdate(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE OR REPLACE against the row with the
            // entity's key.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
