/*
 * Shows one site's search results as leanback rows of video cards and loads more of that site's
 * results on scroll. When site is set, initData renders site.list, and onLoadMore runs a
 * SearchTask through the view model, whose results reach SearchResultObserver. addRows tops up the
 * last row to Columns.getDefault() cards before adding new rows. A click sets RESULT_OK on the
 * activity and opens a VodActivity for a folder or a VideoActivity for a video.
 */
package app.tv.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.entity.SiteEntity;
import app.task.SearchResultObserver;

import bean.Category;
import bean.Result;
import bean.SiteResult;
import bean.Style;
import bean.VideoItem;

import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomRowPresenter;
import com.fongmi.android.tv.ui.custom.CustomSelector;
import com.fongmi.android.tv.ui.custom.PageScroller;
import com.fongmi.android.tv.ui.presenter.VodPresenter;
import com.google.common.collect.Lists;

import databinding.GridFragmentBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.Columns;
import utils.ResUtil;

import viewmodel.SearchTask;
import viewmodel.VodViewModel;

public class SearchFragment extends BaseFragment implements PageScroller.Callback, VodPresenter.OnClickListener {
    public ArrayObjectAdapter adapter;
    public ArrayObjectAdapter rowAdapter;
    public GridFragmentBinding binding;
    public VodViewModel viewModel;
    /**
     * When null, initData adds no rows and onLoadMore requests nothing.
     */
    public SiteResult site;
    /**
     * Taken from the keyword argument on the first load-more and kept for later pages.
     */
    public String keyword;
    public PageScroller scrollListener;

    @Override
    public final void onLoadMore(String page) {
        SiteResult current = this.site;
        // Paging is skipped when no site is set or the site key is "all", so only a single site's
        // results grow on scroll.
        if (current != null && !current.getSite().getKey().equals("all")) {
            VodViewModel model = this.viewModel;
            SiteEntity siteEntity = this.site.getSite();
            String str = this.keyword;
            if (str == null) {
                str = mArguments.getString("keyword");
            }
            this.keyword = str;
            model.execute(model.result, new SearchTask(model, siteEntity, str, page));
            // The loading flag is raised only when a request was actually started.
            this.scrollListener.loading = true;
        }
    }

    @Override
    public final void onHiddenChanged(boolean state) {
        super.onHiddenChanged(state);
        GridFragmentBinding current = this.binding;
        if (current != null && !state) {
            current.recycler.D0();
        }
    }

    @Override
    public final void initView() {
        CustomSelector selector = new CustomSelector();
        selector.addRowPresenter(new CustomRowPresenter(), VodPresenter.class);
        ArrayObjectAdapter objectAdapter = new ArrayObjectAdapter(selector);
        this.adapter = objectAdapter;
        this.binding.recycler.setAdapter(new ItemBridgeAdapter(objectAdapter));
        this.binding.recycler.setHeader(getActivity().findViewById(tk.dubi.tv.R.id.result), getActivity().findViewById(tk.dubi.tv.R.id.recycler));
        PageScroller scroller = new PageScroller(this);
        this.scrollListener = scroller;
        this.binding.recycler.addOnScrollListener(scroller);
        this.binding.recycler.setVerticalSpacing(ResUtil.dpToPx(16));
        VodViewModel model = new ViewModelProvider(this).get(VodViewModel.class);
        this.viewModel = model;
        // The fragment itself, not its view, is the lifecycle owner of this observer.
        model.result.observe(this, new SearchResultObserver(this, 10));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        GridFragmentBinding inflated = GridFragmentBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflated;
        return inflated;
    }

    @Override
    public final void initData() {
        SiteResult current = this.site;
        if (current != null) {
            List list = current.list;
            // A null result list becomes an empty one, so no rows are added.
            addRows(list == null ? new ArrayList() : list);
        }
    }

    /**
     * Example with 5 default columns: a last row of 4 and 6 new items puts 1 in that row, then the
     * recursive call makes one row of 5. The top-up runs even while the activity is finishing;
     * only new rows wait for a live activity.
     */
    public final void addRows(List<VideoItem> list) {
        boolean added = false;
        ArrayObjectAdapter lastRow = this.rowAdapter;
        // Fill the last row up to the column count before starting new rows
        if (lastRow != null && list.size() != 0) {
            int free = Columns.getDefault() - this.rowAdapter.size();
            if (free != 0) {
                int min = Math.min(free, list.size());
                ArrayObjectAdapter row = this.rowAdapter;
                row.addAll(row.size(), new ArrayList(list.subList(0, min)));
                addRows(new ArrayList(list.subList(min, list.size())));
                added = true;
            }
        }
        if (!added && getActivity() != null && !getActivity().isFinishing()) {
            ArrayList rows = new ArrayList();
            for (List part : Lists.partition(list, Columns.getDefault())) {
                ArrayObjectAdapter newRow = new ArrayObjectAdapter(new VodPresenter(this, Style.getDefault()));
                this.rowAdapter = newRow;
                newRow.setItems(part);
                rows.add(new ListRow(this.rowAdapter));
            }
            ArrayObjectAdapter objectAdapter = this.adapter;
            objectAdapter.addAll(objectAdapter.size(), rows);
        }
    }

    @Override
    public final void onItemClick(VideoItem item) {
        // The result is set before either branch, so any click marks the activity's result as OK.
        getActivity().setResult(Activity.RESULT_OK);
        if (item.isFolder()) {
            FragmentActivity activity = getActivity();
            String siteKey = item.getSiteKey();
            // Opens the folder as a category list holding exactly one Category with the folder's
            // id and name, under the item's own site key.
            Result args = new Result();
            Category vod = new Category();
            vod.setDefaults();
            vod.setTypeId(item.getId());
            vod.setTypeName(item.getName());
            args.setCategories(Collections.unmodifiableList(new ArrayList(List.of(vod))));
            VodActivity.start(activity, siteKey, args);
            return;
        }
        VideoActivity.startWithOptions(getActivity(), item.getSiteKey(), item.getId(), item.getName(), item.getPic(), null, false, false, true);
    }

    @Override
    public final boolean onItemLongClick(VideoItem item) {
        // Returning false leaves long presses unhandled here.
        return false;
    }
}
