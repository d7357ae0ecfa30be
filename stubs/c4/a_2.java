// Stand-in for the persistence library's cursor helper: column index by name.
package c4;

import android.database.Cursor;

public final class a_2 {
    public static int a(Cursor c, String name) {
        return c.getColumnIndexOrThrow(name);
    }
}
