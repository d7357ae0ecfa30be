package app.task;

import android.view.View;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.tv.ui.CategoryFragment;
import bean.Filter;
import bean.FolderEntry;
import bean.Result;
import bean.Style;
import com.fongmi.android.tv.ui.presenter.FilterPresenter;

/**
 * Result observer chosen by kind; kind 9 shows a page of CategoryFragment.
 */
public final class CategoryResultObserver implements Observer {

    public final int kind;
    public final Object target;

    public CategoryResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        // Every value is handled as a page for a CategoryFragment; kind is not checked here.
        CategoryFragment fragment = (CategoryFragment) target;
        fragment.binding.progressLayout.progress.setVisibility(View.GONE);
        // The saved filters become rows above the results once, with the first result.
        if (!fragment.filtersLoaded) {
            ArrayList rows = new ArrayList();
            for (Filter filter : fragment.filters) {
                ArrayObjectAdapter values = new ArrayObjectAdapter(new FilterPresenter(filter));
                // A filter without values still gets a row, just an empty one.
                if (filter.getValues() != null) values.setItems(filter.getValues());
                rows.add(new ListRow(values));
            }
            // Index 0 puts the filter rows above any result rows already shown.
            fragment.adapter.addAll(0, rows);
            fragment.filtersLoaded = true;
        }
        fragment.addRows(((Result) value).getList(), Style.getDefault());
        // Clearing the flag lets PageScroller ask for the next page.
        fragment.scrollListener.loading = false;
        // Back out of a folder puts the grid's selection back where the folder was opened from.
        FolderEntry saved = fragment.pendingSelection;
        if (saved != null) {
            // Cleared before use so a later page does not move the selection again.
            fragment.pendingSelection = null;
            fragment.binding.recycler.setSelectedPosition(saved.position);
        }
    }
}
