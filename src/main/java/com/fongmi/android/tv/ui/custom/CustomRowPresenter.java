package com.fongmi.android.tv.ui.custom;

import androidx.leanback.widget.ListRowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import utils.ResUtil;

/**
 * A row with a gap between its items and padding above and below (all in dp).
 */
public class CustomRowPresenter extends ListRowPresenter {
    private final int spacing;
    private final int top;
    private final int bottom;

    public CustomRowPresenter() {
        // Default 16 dp gap between items and no vertical padding.
        this(16, 0, 0);
    }

    public CustomRowPresenter(int spacing, int top, int bottom) {
        this.spacing = spacing;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    protected void style(RecyclerView row) {
        // Sizes are given in dp and converted to pixels here.
        row.gap = ResUtil.dpToPx(spacing);
        // Only top and bottom padding; left and right stay 0.
        row.setPadding(0, ResUtil.dpToPx(top), 0, ResUtil.dpToPx(bottom));
    }
}
