// Stand-in for the persistence library's database handle, over a real SQLiteDatabase.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class RoomDatabase {
    public final SQLiteDatabase db;

    public RoomDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    // The main-thread check is not enforced here.
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
