/*
 * Supplies the INSERT OR IGNORE statement for one Site row and binds its five fields. A row that
 * would break a uniqueness rule is skipped without error.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.SiteEntity;

public final class SiteInsertAdapter extends EntityAdapter {
    public SiteInsertAdapter(final RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the slot numbers 1 to 5 that bind uses.
        return "INSERT OR IGNORE INTO `Site` (`key`,`name`,`searchable`,`changeable`,`recordable`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(final FrameworkSQLiteStatement statement, final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        // Every Site field is nullable, so each gets a NULL branch; unboxing a null Integer for
        // bindLong would throw NullPointerException.
        if (entity.getKey() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getKey());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getSearchable() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getSearchable());
        }
        if (entity.getChangeable() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getChangeable());
        }
        if (entity.getRecordable() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getRecordable());
        }
    }
}
