// Stand-in for the persistence library's shared statement: one compiled statement reused while free.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedSQLiteStatement {
    final RoomDatabase db;
    private FrameworkSQLiteStatement free;

    public SharedSQLiteStatement(RoomDatabase db) {
        this.db = db;
    }

    public abstract String createQuery();

    /**
     * Skips the library's main-thread check made before handing out a statement.
     */
    public synchronized FrameworkSQLiteStatement acquire() {
        FrameworkSQLiteStatement s = free;
        free = null;
        return s != null ? s : new FrameworkSQLiteStatement(db.db.compileStatement(createQuery()));
    }

    public synchronized void release(FrameworkSQLiteStatement s) {
        s.delegate.clearBindings();
        free = s;
    }
}
