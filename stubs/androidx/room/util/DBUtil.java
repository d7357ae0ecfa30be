// Stand-in for the persistence library's query runner: binds nulls, strings and longs as given.
package androidx.room.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class DBUtil {
    public static Cursor query(RoomDatabase db, RoomSQLiteQuery q) {
        return db.db.rawQueryWithFactory((d, driver, table, query) -> {
            for (int i = 0; i < q.args.length; i++) {
                Object v = q.args[i];
                if (v == null) {
                    query.bindNull(i + 1);
                } else if (v instanceof Long) {
                    query.bindLong(i + 1, (Long) v);
                } else {
                    // Anything not null or Long is cast to String; the library also binds doubles,
                    // blobs.
                    query.bindString(i + 1, (String) v);
                }
            }
            return new SQLiteCursor(driver, table, query);
        }, q.sql, null, null);
    }
}
