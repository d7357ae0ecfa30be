/*
 * Shows each saved search word as a focusable text view, and a click hands that word back to
 * SearchActivity.search to run it again.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.ui.activity.SearchActivity;

import java.util.List;

/**
 * The keyword history; clicking a word searches it again.
 */
public class WordAdapter extends RecyclerView.Adapter {
    public final List<String> items;
    public final SearchActivity listener;

    public WordAdapter(SearchActivity listener, List<String> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View onCreateView(ViewGroup parent, int position) {
        // The word is read once when the view is made and captured by the click lambda, so that
        // view always searches this same string.
        String word = items.get(position);
        TextView view = new TextView(parent.getContext());
        view.setText(word);
        view.setFocusable(true);
        view.setOnClickListener(v -> listener.search(word));
        return view;
    }
}
