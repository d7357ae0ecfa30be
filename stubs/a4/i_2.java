// Stand-in for the persistence library's database handle, over a real SQLiteDatabase.
package a4;

import android.database.sqlite.SQLiteDatabase;

public class i_2 {
    public final SQLiteDatabase db;

    public i_2(SQLiteDatabase db) {
        this.db = db;
    }

    // The main-thread check is not enforced here.
    public void b() {
    }

    public void c() {
        db.beginTransaction();
    }

    public void n() {
        db.setTransactionSuccessful();
    }

    public void l() {
        db.endTransaction();
    }
}
