// Stand-in for the leanback ItemBridgeAdapter: shows an object adapter's items, each through its presenter.
package androidx.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemBridgeAdapter extends RecyclerView.Adapter {
    public final ArrayObjectAdapter adapter;

    public ItemBridgeAdapter(ArrayObjectAdapter adapter) {
        this.adapter = adapter;
        // Overwrites the adapter's single observer; the library lets several bridges observe one
        // adapter.
        adapter.observer = observable::changed;
    }

    @Override
    public int getItemCount() {
        return adapter.size();
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        Object item = adapter.items.get(position);
        Object presenter = adapter.presenter;
        return (presenter instanceof PresenterSelector ? ((PresenterSelector) presenter).get(item) : (Presenter) presenter).view(parent, item);
    }
}
