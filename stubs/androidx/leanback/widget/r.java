// Stand-in for the leanback ListRow: one row of the grid, holding its own object adapter.
package androidx.leanback.widget;

public class r {
    public final a_2 adapter;

    public r(a_2 adapter) {
        this.adapter = adapter;
    }
}
