// Stand-in for the persistence library's compiled statement, over Android's SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Lacks the library's bindDouble, bindBlob and executeInsert; callers reach delegate.
 */
public class FrameworkSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement s) {
        this.delegate = s;
    }

    public void bindNull(int i) {
        delegate.bindNull(i);
    }

    public void bindString(int i, String v) {
        delegate.bindString(i, v);
    }

    public void bindLong(int i, long v) {
        delegate.bindLong(i, v);
    }

    public int executeUpdateDelete() {
        return delegate.executeUpdateDelete();
    }
}
