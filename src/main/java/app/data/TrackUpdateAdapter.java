/*
 * Supplies the UPDATE OR REPLACE statement that rewrites a Track row matched by id. If the new
 * values clash with a unique column of another row, that other row is deleted so the update goes
 * through.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.TrackEntity;

public final class TrackUpdateAdapter extends EntityAdapter {
    public TrackUpdateAdapter(final RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // There are ten slots: nine SET values, then the id for WHERE. Here the id has no nullif,
        // so id 0 matches only a row whose id is 0.
        return "UPDATE OR REPLACE `Track` SET `id` = ?,`type` = ?,`group` = ?,`track` = ?,`player` = ?,`key` = ?,`name` = ?,`selected` = ?,`adaptive` = ? WHERE `id` = ?";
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
        // The same id fills slot 10, so the row keeps its id; for example, id 4 binds 4 at slots 1
        // and 10.
        statement.bindLong(10, entity.id);
    }
}
