// Stand-in for the persistence library's insert/update adapter: binds an entity into its statement.
package a4;

import e4.f_2;

public abstract class e_2 extends m_2 {
    public e_2(i_2 db, int kind) {
        super(db);
    }

    public abstract void e(f_2 stmt, Object o);

    // Row id of the new row, or -1 when nothing was inserted.
    public final long g(Object o) {
        f_2 s = a();
        try {
            e(s, o);
            return s.s.executeInsert();
        } finally {
            d(s);
        }
    }

    public final int f(Object o) {
        f_2 s = a();
        try {
            e(s, o);
            return s.m();
        } finally {
            d(s);
        }
    }
}
