/*
 * Supplies the INSERT OR IGNORE statement for one Track row and binds the entity's nine fields. A
 * row that would break a uniqueness rule is skipped without error.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.TrackEntity;

public final class TrackInsertAdapter extends EntityAdapter {
    public TrackInsertAdapter(final RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and keeps any other id; for example, id 0 is
        // written as NULL and id 7 as 7.
        return "INSERT OR IGNORE INTO `Track` (`id`,`type`,`group`,`track`,`player`,`key`,`name`,`selected`,`adaptive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final FrameworkSQLiteStatement statement, final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.type);
        statement.bindLong(3, entity.group);
        statement.bindLong(4, entity.track);
        statement.bindLong(5, entity.player);
        // Only key and name can be null, so only they need a NULL branch; the int fields are bound
        // directly.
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
        // Booleans are written as 1 or 0.
        statement.bindLong(8, entity.selected ? 1 : 0);
        statement.bindLong(9, entity.adaptive ? 1 : 0);
    }
}
