// Stand-in for the leanback ListRowPresenter: a row is a horizontal list of its adapter's items.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ListRowPresenter extends Presenter {
    @Override
    public View view(ViewGroup parent, Object item) {
        RecyclerView row = new RecyclerView(parent.getContext(), null);
        row.setOrientation(RecyclerView.HORIZONTAL);
        style(row);
        row.setAdapter(new ItemBridgeAdapter(((ListRow) item).adapter));
        return row;
    }

    // Sets the row's look before its items are added.
    protected void style(RecyclerView row) {
    }
}
