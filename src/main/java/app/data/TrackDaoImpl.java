/*
 * Implements Track storage on a Room database. Inserts go through an INSERT OR REPLACE adapter and
 * return its id, and updates match rows by id. A query lists every track stored under a given key,
 * and a shared delete statement removes all tracks for a key. Each write runs in its own
 * transaction, and every pooled query or statement is released in a finally block, so it goes back
 * to Room even when the work throws.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.entity.TrackEntity;

public final class TrackDaoImpl extends TrackDao {
    public final RoomDatabase database;
    /**
     * INSERT OR REPLACE: a new row that clashes on a unique column replaces the existing row
     * rather than being skipped.
     */
    public final TrackReplaceAdapter replaceAdapter;
    public final TrackUpdateAdapter updateAdapter;
    /**
     * A reused compiled DELETE; each use must pair acquire with release.
     */
    public final TrackDeleteStatement trackDeleteStatement;

    public TrackDaoImpl(final RoomDatabase database) {
        this.database = database;
        new TrackInsertAdapter(database);
        replaceAdapter = new TrackReplaceAdapter(database);
        updateAdapter = new TrackUpdateAdapter(database);
        new TrackAbortUpdateAdapter(database);
        trackDeleteStatement = new TrackDeleteStatement(database);
    }

    @Override
    public final Long insert(final Object o) {
        // Routes the untyped insert to insertAndReturnId, the same path TrackDao takes.
        return insertAndReturnId((TrackEntity) o);
    }

    @Override
    public final Long insertAndReturnId(final TrackEntity entity) {
        final Long _result;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Because the adapter replaces on conflict, an entity that clashes on a unique column
            // overwrites the stored row. The query binds an id of 0 as NULL.
            _result = replaceAdapter.insertAndReturnId(entity);
            // Reaching this line marks the transaction for commit; if the adapter throws,
            // endTransaction rolls the insert back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public final void update(final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Matches the row by the entity's id and writes every column.
            updateAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List<TrackEntity> findAllByKey(final String key) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Track WHERE `key` = ?", 1);
        int _argIndex = 1;
        // A null key binds NULL, which never equals any value in SQL, so the result is an empty
        // list.
        if (key == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, statement);
        try {
            // Column positions are resolved by name once, outside the row loop.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
            final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfAdaptive = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive");
            // The list is presized to the row count; moveToNext starts before the first row, so
            // the loop visits each row once.
            final List<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The type and name values go through the constructor; the other columns are
                // assigned to fields afterwards.
                final TrackEntity _item = new TrackEntity(_cursor.getInt(_cursorIndexOfType), _tmpName);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                final int _tmpGroup;
                _tmpGroup = _cursor.getInt(_cursorIndexOfGroup);
                _item.group = _tmpGroup;
                final int _tmpTrack;
                _tmpTrack = _cursor.getInt(_cursorIndexOfTrack);
                _item.track = _tmpTrack;
                final int _tmpPlayer;
                _tmpPlayer = _cursor.getInt(_cursorIndexOfPlayer);
                _item.player = _tmpPlayer;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.key = _tmpKey;
                final boolean _tmpSelected;
                // Booleans are stored as integers, and any nonzero value reads as true; for
                // example, 1 and 2 both give true and 0 gives false.
                _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.selected = _tmpSelected;
                final boolean _tmpAdaptive;
                _tmpAdaptive = _cursor.getInt(_cursorIndexOfAdaptive) != 0;
                _item.adaptive = _tmpAdaptive;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed, then the query is returned to the pool, even if mapping a row
            // throws.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final void deleteByKey(final String key) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in the outer finally, so it
        // goes back even if starting or running the transaction throws.
        final FrameworkSQLiteStatement _stmt = trackDeleteStatement.acquire();
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        try {
            database.beginTransaction();
            try {
                // Removes every Track row with this key; a null key deletes nothing.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            trackDeleteStatement.release(_stmt);
        }
    }
}
