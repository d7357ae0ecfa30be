package com.fongmi.android.tv.ui.custom;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks a presenter by item class, or for a row by the class of its items' presenter.
 */
public class CustomSelector extends PresenterSelector {
    private final Map<Class, Presenter> presenters = new HashMap<>();

    public void addPresenter(Class cls, Presenter presenter) {
        presenters.put(cls, presenter);
    }

    /**
     * Keyed by the item presenter's class, in the same map as items, so one class maps to one
     * presenter.
     */
    public void addRowPresenter(Presenter rowPresenter, Class itemPresenterClass) {
        presenters.put(itemPresenterClass, rowPresenter);
    }

    @Override
    public Presenter get(Object item) {
        // A class with no presenter added gives null.
        return presenters.get(item instanceof ListRow ? ((ListRow) item).adapter.presenter.getClass() : item.getClass());
    }
}
