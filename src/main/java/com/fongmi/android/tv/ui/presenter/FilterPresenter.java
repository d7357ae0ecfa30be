/*
 * Renders a filter value as a text view coloured from a state list. The view is marked selected
 * when the value equals the filter's current value, so the colour follows the current choice.
 */
package com.fongmi.android.tv.ui.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import bean.Filter;

import tk.dubi.tv.R;

/**
 * Shows one value of a filter; the filter's current value is shown selected.
 */
public class FilterPresenter extends Presenter {
    private final Filter filter;

    public FilterPresenter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public View view(ViewGroup parent, Object item) {
        TextView view = new TextView(parent.getContext());
        view.setText((String) item);
        view.setTextColor(parent.getResources().getColorStateList(R.color.filter_value));
        // Calling equals on the item means a null current value does not throw, and in that case
        // no value is selected.
        view.setSelected(item.equals(filter.getValue()));
        return view;
    }
}
