package com.fongmi.android.tv.ui.custom;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page once the selection reaches the last row, unless a page is still loading.
 */
public class PageScroller extends RecyclerView.OnScrollListener {
    public boolean loading;
    /**
     * Starts at 1 and is raised before each request, so the first one asks for page 2.
     */
    public int page = 1;
    private final Callback callback;

    public PageScroller(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView view) {
        // loading is not set here; the caller sets it. With no items, any selection, even -1, asks
        // for a page.
        if (!loading && view.getSelectedPosition() >= view.adapter.getItemCount() - 1) callback.onLoadMore(String.valueOf(++page));
    }

    public interface Callback {
        void onLoadMore(String page);
    }
}
