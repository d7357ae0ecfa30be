// Stand-in for the persistence library's query statement: SQL plus its bind values.
package a4;

public final class k_2 {
    public final String sql;
    public final Object[] args;

    private k_2(String sql, int n) {
        this.sql = sql;
        args = new Object[n];
    }

    public static k_2 e(String sql, int n) {
        return new k_2(sql, n);
    }

    public void U(int i) {
        args[i - 1] = null;
    }

    public void j(int i, String v) {
        args[i - 1] = v;
    }

    public void A(int i, long v) {
        args[i - 1] = v;
    }

    // Nothing is pooled here.
    public void f() {
    }
}
