// Stand-in for the persistence library's query runner: binds nulls, strings and longs as given.
package c4;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

public final class b_2 {
    public static Cursor a(a4.i_2 db, a4.k_2 q) {
        return db.db.rawQueryWithFactory((d, driver, table, query) -> {
            for (int i = 0; i < q.args.length; i++) {
                Object v = q.args[i];
                if (v == null) {
                    query.bindNull(i + 1);
                } else if (v instanceof Long) {
                    query.bindLong(i + 1, (Long) v);
                } else {
                    query.bindString(i + 1, (String) v);
                }
            }
            return new SQLiteCursor(driver, table, query);
        }, q.sql, null, null);
    }
}
