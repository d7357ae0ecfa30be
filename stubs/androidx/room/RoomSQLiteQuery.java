// Stand-in for the persistence library's query statement: SQL plus its bind values.
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final Object[] args;

    private RoomSQLiteQuery(String sql, int n) {
        this.sql = sql;
        args = new Object[n];
    }

    public static RoomSQLiteQuery acquire(String sql, int n) {
        return new RoomSQLiteQuery(sql, n);
    }

    public void bindNull(int i) {
        args[i - 1] = null;
    }

    public void bindString(int i, String v) {
        args[i - 1] = v;
    }

    public void bindLong(int i, long v) {
        args[i - 1] = v;
    }

    // Nothing is pooled here.
    public void release() {
    }
}
