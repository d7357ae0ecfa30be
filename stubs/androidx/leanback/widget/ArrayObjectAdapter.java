// Stand-in for the leanback ArrayObjectAdapter: items shown through a Presenter or a PresenterSelector.
package androidx.leanback.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ArrayObjectAdapter {
    public final Object presenter;
    public final List<Object> items = new ArrayList<>();
    /**
     * One observer, run on every change; the library keeps several observers told of exact ranges.
     */
    public Runnable observer;

    public ArrayObjectAdapter(Object presenter) {
        this.presenter = presenter;
    }

    public int size() {
        return items.size();
    }

    public void addAll(int index, Collection items) {
        this.items.addAll(index, items);
        changed();
    }

    public void removeItems(int index, int count) {
        items.subList(index, index + count).clear();
        changed();
    }

    public void setItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        changed();
    }

    private void changed() {
        if (observer != null) observer.run();
    }
}
