/*
 * Supplies the INSERT OR REPLACE statement for one Track row and binds its nine fields. On a
 * uniqueness clash, SQLite deletes the existing row and inserts this one.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.TrackEntity;

public final class TrackReplaceAdapter extends EntityAdapter {
    public TrackReplaceAdapter(final RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // As in the plain insert, nullif maps a bound id of 0 to NULL while other ids pass
        // through; for example, 5 stays 5.
        return "INSERT OR REPLACE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final FrameworkSQLiteStatement statement, final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.type);
        statement.bindLong(3, entity.group);
        statement.bindLong(4, entity.track);
        statement.bindLong(5, entity.player);
        // Only key and name are nullable, so only they get a NULL branch; the int and boolean
        // fields are bound directly.
        if (entity.key == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.key);
        }
        if (entity.name == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.name);
        }
        // selected and adaptive are written as 1 or 0.
        statement.bindLong(8, entity.selected ? 1 : 0);
        statement.bindLong(9, entity.adaptive ? 1 : 0);
    }
}
