// Stand-in for the persistence library's insert/update and update adapters (merged into one class): binds an entity into its statement.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityAdapter extends SharedSQLiteStatement {
    public EntityAdapter(RoomDatabase db, int kind) {
        super(db);
    }

    public abstract void bind(FrameworkSQLiteStatement stmt, Object o);

    // Row id of the new row, or -1 when nothing was inserted.
    public final long insertAndReturnId(Object o) {
        FrameworkSQLiteStatement s = acquire();
        try {
            bind(s, o);
            return s.delegate.executeInsert();
        } finally {
            release(s);
        }
    }

    public final int handle(Object o) {
        FrameworkSQLiteStatement s = acquire();
        try {
            bind(s, o);
            return s.executeUpdateDelete();
        } finally {
            release(s);
        }
    }
}
