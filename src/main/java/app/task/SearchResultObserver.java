/*
 * Passes one page of search results to SearchFragment as rows, then clears the fragment's scroll
 * listener loading flag so that reaching the last row can ask for the next page.
 */
package app.task;

import androidx.lifecycle.Observer;

import app.tv.ui.SearchFragment;
import bean.Result;

/**
 * Result observer chosen by kind; kind 10 adds a page of SearchFragment.
 */
public final class SearchResultObserver implements Observer {

    public final int kind;
    public final Object target;

    public SearchResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        SearchFragment fragment = (SearchFragment) target;
        fragment.addRows(((Result) value).getList());
        fragment.scrollListener.loading = false;
    }
}
