/*
 * Supplies the UPDATE OR ABORT statement for a Track row matched by id and binds all nine columns.
 * A constraint violation aborts the statement and undoes its changes.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.TrackEntity;

public final class TrackAbortUpdateAdapter extends EntityAdapter {
    public TrackAbortUpdateAdapter(final RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // The id appears both in SET and in WHERE, giving ten slots that bind must fill in order.
        return "UPDATE OR ABORT `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final FrameworkSQLiteStatement statement, final Object o) {
        final TrackEntity entity = (TrackEntity) o;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.type);
        statement.bindLong(3, entity.group);
        statement.bindLong(4, entity.track);
        statement.bindLong(5, entity.player);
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
        // The boolean fields are stored as 1 or 0.
        statement.bindLong(8, entity.selected ? 1 : 0);
        statement.bindLong(9, entity.adaptive ? 1 : 0);
        // Binding the same id in slot 10 makes the update target the row whose id is written; for
        // example, id 3 fills slots 1 and 10.
        statement.bindLong(10, entity.id);
    }
}
