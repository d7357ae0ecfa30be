// Stand-in for the list library's RecyclerView: every item of its adapter is a real child view (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public Adapter adapter;
    public int gap;
    private int selected;
    private final List<OnScrollListener> listeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.observable.listener = this::render;
        render();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        listeners.add(listener);
    }

    public int getSelectedPosition() {
        return selected;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        // Every call reports a scroll without distances; the library's onScrolled also receives dx
        // and dy.
        for (OnScrollListener listener : new ArrayList<>(listeners)) listener.onScrolled(this);
    }

    /**
     * Rebuilds all children on every change, where the library recycles views and updates only
     * changed ranges.
     */
    private void render() {
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            LayoutParams params = new LayoutParams(-2, -2);
            if (i > 0 && getOrientation() == VERTICAL) params.topMargin = gap;
            else if (i > 0) params.leftMargin = gap;
            addView(adapter.onCreateView(this, i), params);
        }
    }

    public abstract static class Adapter {
        public final Observable observable = new Observable();

        public abstract int getItemCount();

        public abstract View onCreateView(ViewGroup parent, int position);

        public void notifyItemRangeChanged(int start, int count) {
            observable.changed();
        }

        public void notifyItemRemoved(int position) {
            observable.changed();
        }
    }

    public static class Observable {
        Runnable listener;

        public void notifyItemRangeInserted(int start, int count) {
            changed();
        }

        public void changed() {
            if (listener != null) listener.run();
        }
    }

    public abstract static class OnScrollListener {
        public abstract void onScrolled(RecyclerView view);
    }
}
