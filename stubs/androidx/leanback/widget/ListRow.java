// Stand-in for the leanback ListRow: one row of the grid, holding its own object adapter.
package androidx.leanback.widget;

public class ListRow {
    public final ArrayObjectAdapter adapter;

    public ListRow(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
    }
}
