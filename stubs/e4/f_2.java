// Stand-in for the persistence library's compiled statement, over Android's SQLiteStatement.
package e4;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement s;

    public f_2(SQLiteStatement s) {
        this.s = s;
    }

    public void U(int i) {
        s.bindNull(i);
    }

    public void j(int i, String v) {
        s.bindString(i, v);
    }

    public void A(int i, long v) {
        s.bindLong(i, v);
    }

    public int m() {
        return s.executeUpdateDelete();
    }
}
