/*
 * Supplies the SQL and parameter binding that update one Site row by its key under SQLite's ABORT
 * conflict rule. Under that rule, a constraint violation stops the statement and undoes its
 * changes. The base adapter takes the query text from createQuery and fills each placeholder
 * through bind.
 */
package app.data;

import androidx.room.EntityAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.entity.SiteEntity;

public final class SiteAbortUpdateAdapter extends EntityAdapter {
    public SiteAbortUpdateAdapter(final RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // There are six placeholders: five SET values, then the key for WHERE, so bind must fill
        // slots 1 to 6 in that order.
        return "UPDATE OR ABORT `Site` SET `key` = ?,`name` = ?,`searchable` = ?,`changeable` = ?,`recordable` = ? WHERE `key` = ?";
    }

    @Override
    public final void bind(final FrameworkSQLiteStatement statement, final Object o) {
        final SiteEntity entity = (SiteEntity) o;
        // Each nullable field is checked first, because unboxing a null Integer into bindLong
        // would throw; a null field is bound as SQL NULL.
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
        // The key is bound again for the WHERE clause, so the row is matched by the same key
        // written in slot 1; for example, key "a" fills slots 1 and 6. A null key matches no row.
        if (entity.getKey() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getKey());
        }
    }
}
