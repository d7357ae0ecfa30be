// Stand-in for the persistence library's shared statement: one compiled statement reused while free.
package a4;

import e4.f_2;

public abstract class m_2 {
    final i_2 db;
    private f_2 free;

    public m_2(i_2 db) {
        this.db = db;
    }

    public abstract String c();

    public synchronized f_2 a() {
        f_2 s = free;
        free = null;
        return s != null ? s : new f_2(db.db.compileStatement(c()));
    }

    public synchronized void d(f_2 s) {
        s.s.clearBindings();
        free = s;
    }
}
