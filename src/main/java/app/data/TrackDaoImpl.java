package app.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.entity.TrackEntity;

/**
 * Writes go through the replace adapter; the plain insert and abort-update adapters are built but
 * not kept.
 */
public final class TrackDaoImpl extends TrackDao {
    public final a4.i_2 database;
    public final TrackReplaceAdapter replaceAdapter;
    public final TrackUpdateAdapter updateAdapter;
    public final TrackDeleteStatement trackDeleteStatement;

    public TrackDaoImpl(final a4.i_2 database) {
        this.database = database;
        new TrackInsertAdapter(database);
        replaceAdapter = new TrackReplaceAdapter(database);
        updateAdapter = new TrackUpdateAdapter(database);
        new TrackAbortUpdateAdapter(database);
        trackDeleteStatement = new TrackDeleteStatement(database);
    }

    @Override
    public final Long r(final Object o) {
        return insertAndReturnId((TrackEntity) o);
    }

    @Override
    public final Long insertAndReturnId(final TrackEntity entity) {
        final Long _result;
        database.b();
        database.c();
        try {
            // INSERT OR REPLACE: a row with the same id is deleted and reinserted instead of being
            // ignored.
            _result = replaceAdapter.g(entity);
            database.n();
        } finally {
            database.l();
        }
        return _result;
    }

    @Override
    public final void I(final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        database.b();
        database.c();
        try {
            updateAdapter.f(entity);
            database.n();
        } finally {
            database.l();
        }
    }

    @Override
    public final List<TrackEntity> findAllByKey(final String key) {
        // One bind slot for the key; a null key matches nothing, so an empty list comes back.
        final a4.k_2 statement = a4.k_2.e("SELECT * FROM Track WHERE `key` = ?", 1);
        int _argIndex = 1;
        if (key == null) {
            statement.U(_argIndex);
        } else {
            statement.j(_argIndex, key);
        }
        database.b();
        final Cursor _cursor = c4.b_2.a(database, statement);
        try {
            final int _cursorIndexOfId = c4.a_2.a(_cursor, "id");
            final int _cursorIndexOfType = c4.a_2.a(_cursor, "type");
            final int _cursorIndexOfGroup = c4.a_2.a(_cursor, "group");
            final int _cursorIndexOfTrack = c4.a_2.a(_cursor, "track");
            final int _cursorIndexOfPlayer = c4.a_2.a(_cursor, "player");
            final int _cursorIndexOfKey = c4.a_2.a(_cursor, "key");
            final int _cursorIndexOfName = c4.a_2.a(_cursor, "name");
            final int _cursorIndexOfSelected = c4.a_2.a(_cursor, "selected");
            final int _cursorIndexOfAdaptive = c4.a_2.a(_cursor, "adaptive");
            // The list is sized from the row count, and an empty list is returned, never null,
            // when no row matches.
            final List<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // type and name go to the constructor; the other fields are set directly
                // afterwards.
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
                // Booleans are stored as 0/1; any non-zero value reads back as true.
                _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.selected = _tmpSelected;
                final boolean _tmpAdaptive;
                _tmpAdaptive = _cursor.getInt(_cursorIndexOfAdaptive) != 0;
                _item.adaptive = _tmpAdaptive;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.f();
        }
    }

    @Override
    public final void deleteByKey(final String key) {
        database.b();
        // The compiled statement is acquired here and must be handed back through d() even if
        // execution fails.
        final e4.f_2 _stmt = trackDeleteStatement.a();
        int _argIndex = 1;
        if (key == null) {
            _stmt.U(_argIndex);
        } else {
            _stmt.j(_argIndex, key);
        }
        try {
            database.c();
            try {
                // Runs the delete inside the transaction; removing zero rows is not an error.
                _stmt.m();
                database.n();
            } finally {
                database.l();
            }
        } finally {
            trackDeleteStatement.d(_stmt);
        }
    }
}
