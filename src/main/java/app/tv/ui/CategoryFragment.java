/*
 * Shows one category of a site as leanback rows of video cards that load more pages on scroll and
 * can step into folders. initView builds the presenters, scroll listener and view model and ties
 * the result observer to the view lifecycle. initData calls reload, which, like onLoadMore, goes
 * through loadPage to run a CategoryTask with the category key, type id, page and extras. Opening
 * a folder pushes a FolderEntry on navStack, and getTypeId reads the top entry, falling back to
 * the typeId argument. addRows packs items into rows of Columns.get(style) cards, topping up the
 * last row first.
 */
package app.tv.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.task.CategoryResultObserver;

import bean.Filter;
import bean.FolderEntry;
import bean.Style;
import bean.VideoItem;

import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.custom.CustomRowPresenter;
import com.fongmi.android.tv.ui.custom.CustomSelector;
import com.fongmi.android.tv.ui.custom.PageScroller;
import com.fongmi.android.tv.ui.presenter.FilterPresenter;
import com.fongmi.android.tv.ui.presenter.VodPresenter;
import com.google.common.collect.Lists;

import databinding.GridFragmentBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import prefs.Prefs;

import utils.Columns;
import utils.ResUtil;

import viewmodel.CategoryTask;
import viewmodel.VodViewModel;

public class CategoryFragment extends BaseFragment implements PageScroller.Callback, VodPresenter.OnClickListener {
    /**
     * Extra values from the extend argument; they preset matching filters and are passed to every
     * CategoryTask.
     */
    public HashMap<String, String> extras;
    public List<Filter> filters;
    /**
     * When true, the first filters.size() adapter entries count as filter rows: a first-page load
     * keeps them and shows no progress view.
     */
    public boolean filtersLoaded;
    public FolderEntry pendingSelection;
    /**
     * Stack of FolderEntry objects whose last entry is the folder on screen; when it is empty, the
     * category root is shown.
     */
    public ArrayList navStack;
    public ArrayObjectAdapter adapter;
    /**
     * Most recently created card row, which addRows tops up; loadPage clears it for page 1 so new
     * results never join a row that has been removed.
     */
    public ArrayObjectAdapter rowAdapter;
    public VodViewModel viewModel;
    public PageScroller scrollListener;
    public GridFragmentBinding binding;

    @Override
    public final void onLoadMore(String page) {
        scrollListener.loading = true;
        loadPage(getTypeId(), page);
    }

    @Override
    public final void initView() {
        navStack = new ArrayList();
        Serializable extend = mArguments.getSerializable("extend");
        // A missing extend argument gives an empty map, so extras is never null after this.
        extras = extend == null ? new HashMap() : (HashMap) extend;
        // navStack is still empty here, so the saved filters are looked up under
        // filter_<key>_<typeId argument>.
        filters = Filter.parse(Prefs.getString("filter_" + getCategoryKey() + "_" + getTypeId()));
        CustomSelector selector = new CustomSelector();
        selector.addPresenter(VideoItem.class, new VodPresenter(this, new Style("list")));
        selector.addRowPresenter(new CustomRowPresenter(), VodPresenter.class);
        selector.addRowPresenter(new CustomRowPresenter(8, 0, 0), FilterPresenter.class);
        PageScroller scroller = new PageScroller(this);
        this.scrollListener = scroller;
        this.binding.recycler.addOnScrollListener(scroller);
        ArrayObjectAdapter objectAdapter = new ArrayObjectAdapter(selector);
        this.adapter = objectAdapter;
        this.binding.recycler.setAdapter(new ItemBridgeAdapter(objectAdapter));
        this.binding.recycler.setHeader(getActivity().findViewById(tk.dubi.tv.R.id.recycler));
        this.binding.recycler.setVerticalSpacing(ResUtil.dpToPx(16));
        VodViewModel model = new ViewModelProvider(this).get(VodViewModel.class);
        this.viewModel = model;
        LiveData result = model.result;
        FragmentViewLifecycleOwner owner = this.mViewLifecycleOwner;
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Using the view's lifecycle owner limits delivery to while the view exists; the check
        // above throws when called before onCreateView or after onDestroyView.
        result.observe(owner, new CategoryResultObserver(this, 9));
        // Any filter whose key appears in extras takes that value, so the argument overrides the
        // saved choice.
        for (Filter filter : this.filters) {
            if (this.extras.containsKey(filter.getKey())) {
                filter.setValue(this.extras.get(filter.getKey()));
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        GridFragmentBinding inflated = GridFragmentBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflated;
        return inflated;
    }

    /**
     * Example with 5 columns: the last row holds 3 and 7 items arrive, so 2 fill that row and the
     * call recurses with the other 5, finds no free slot and adds one new row of 5. An empty list
     * adds nothing.
     */
    public final void addRows(List<VideoItem> list, Style style) {
        boolean added = false;
        ArrayObjectAdapter lastRow = this.rowAdapter;
        // Fill the last row up to the column count before starting new rows
        if (lastRow != null && list.size() != 0) {
            int free = Columns.get(style) - this.rowAdapter.size();
            if (free != 0) {
                int min = Math.min(free, list.size());
                ArrayObjectAdapter row = this.rowAdapter;
                row.addAll(row.size(), new ArrayList(list.subList(0, min)));
                addRows(new ArrayList(list.subList(min, list.size())), style);
                added = true;
            }
        }
        if (added) {
            return;
        }
        // Each part gets its own adapter; rowAdapter ends at the last, possibly partial, row,
        // which the next call tops up.
        ArrayList rows = new ArrayList();
        for (List part : Lists.partition(list, Columns.get(style))) {
            ArrayObjectAdapter newRow = new ArrayObjectAdapter(new VodPresenter(this, style));
            this.rowAdapter = newRow;
            newRow.setItems(part);
            rows.add(new ListRow(this.rowAdapter));
        }
        ArrayObjectAdapter objectAdapter = this.adapter;
        objectAdapter.addAll(objectAdapter.size(), rows);
    }

    @Override
    public final void initData() {
        reload();
    }

    public final String getCategoryKey() {
        return mArguments.getString("key");
    }

    public final FolderEntry getSelection() {
        // Needs a non-empty navStack; on an empty one, get(-1) throws IndexOutOfBoundsException.
        return (FolderEntry) navStack.get(navStack.size() - 1);
    }

    public final String getTypeId() {
        return navStack.isEmpty() ? mArguments.getString("typeId") : getSelection().id;
    }

    public final void reload() {
        // Resetting the scroller's page keeps its count in step with the restart at page 1.
        scrollListener.page = 1;
        loadPage(getTypeId(), "1");
    }

    public final void loadPage(String typeId, String page) {
        boolean firstPage = page.equals("1");
        if (firstPage) {
            rowAdapter = null;
        }
        if (firstPage && !filtersLoaded) {
            binding.progressLayout.progress.setVisibility(View.VISIBLE);
        }
        int size = 0;
        if (filtersLoaded) {
            size = filters.size();
        }
        // Drop the old result rows, keeping the filter rows on top
        if (firstPage && adapter.size() > size) {
            ArrayObjectAdapter objectAdapter = adapter;
            objectAdapter.removeItems(size, objectAdapter.size() - size);
        }
        VodViewModel model = viewModel;
        String cate = getCategoryKey();
        HashMap<String, String> extend = extras;
        // Results come back through model.result to the observer registered in initView.
        model.execute(model.result, new CategoryTask(model, cate, typeId, page, extend));
    }

    @Override
    public final void onItemClick(VideoItem item) {
        if (item.isFolder()) {
            // The entry keeps the clicked item and the grid's selected position at the time of the
            // click.
            navStack.add(new FolderEntry(item, binding.recycler.getSelectedPosition()));
            binding.recycler.setMoveTop(false);
            // The folder's pages are counted from 1 again, as in reload.
            scrollListener.page = 1;
            loadPage(item.getId(), "1");
            return;
        }
        // The folder argument picks between the plain start and startWithOptions, which passes the
        // item name a second time along with three false flags.
        if (!mArguments.getBoolean("folder")) {
            VideoActivity.start(getActivity(), getCategoryKey(), item.getId(), item.getName(), item.getPic());
        } else {
            VideoActivity.startWithOptions(getActivity(), getCategoryKey(), item.getId(), item.getName(), item.getPic(), item.getName(), false, false, false);
        }
    }

    @Override
    public final boolean onItemLongClick(VideoItem item) {
        // A long press opens CollectActivity with the item name and reports the event as consumed.
        CollectActivity.start(getActivity(), item.getName(), false);
        return true;
    }

    @Override
    public final void onHiddenChanged(boolean state) {
        super.onHiddenChanged(state);
        GridFragmentBinding current = binding;
        // Runs only when the fragment becomes visible again (state false) and its binding still
        // exists.
        if (current != null && !state) {
            current.recycler.D0();
        }
    }
}
