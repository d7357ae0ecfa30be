package app.tv.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.d0_2;

import c6.SearchTask;
import c6.VodViewModel;

import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.activity.VodActivity;
import com.fongmi.android.tv.ui.custom.CustomVerticalGridView;

import d9.e0_2;

import g2.GridFragmentBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import k6.BaseFragment;

import l6.CustomRowPresenter;
import l6.CustomSelector;
import l6.PageScroller;

import p6.VodPresenter;

import q6.ResUtil;

import app.task.c0_2;

import w3.Columns;

import w5.Category;
import app.entity.SiteEntity;
import bean.Result;
import w5.SiteResult;
import w5.Style;
import w5.VideoItem;

public class SearchFragment extends BaseFragment implements PageScroller.Callback, VodPresenter.OnClickListener {
    public androidx.leanback.widget.a_2 adapter;
    public androidx.leanback.widget.a_2 rowAdapter;
    public GridFragmentBinding binding;
    public VodViewModel viewModel;
    public SiteResult site;
    public String keyword;
    public PageScroller scrollListener;

    @Override
    public final void onLoadMore(String page) {
        // Paging runs only for one concrete site. A null site or the "all" key does nothing, and
        // loading is left as it was.
        SiteResult current = this.site;
        if (current != null && !current.getSite().getKey().equals("all")) {
            VodViewModel model = this.viewModel;
            SiteEntity siteEntity = this.site.getSite();
            String str = this.keyword;
            // The "keyword" argument is read only while the field is null. After that the cached
            // value is reused.
            if (str == null) {
                str = y_2.getString("keyword");
            }
            this.keyword = str;
            model.execute(model.result, new SearchTask(model, siteEntity, str, page));
            // Set after the task is queued, so only a real request marks the scroller as loading.
            this.scrollListener.loading = true;
        }
    }

    @Override
    public final void j0(boolean state) {
        super.j0(state);
        GridFragmentBinding current = this.binding;
        // Skipped when state is true or before createBinding has run.
        if (current != null && !state) {
            ((CustomVerticalGridView) current.recycler).D0();
        }
    }

    @Override
    public final void initView() {
        CustomSelector selector = new CustomSelector();
        selector.addRowPresenter(new CustomRowPresenter(), VodPresenter.class);
        androidx.leanback.widget.a_2 objectAdapter = new androidx.leanback.widget.a_2(selector);
        this.adapter = objectAdapter;
        ((CustomVerticalGridView) this.binding.recycler).setAdapter(new androidx.leanback.widget.p_2(objectAdapter));
        ((CustomVerticalGridView) this.binding.recycler).setHeader(d().findViewById(tk.dubi.tv.R.id.result), d().findViewById(tk.dubi.tv.R.id.recycler));
        PageScroller scroller = new PageScroller(this);
        this.scrollListener = scroller;
        ((CustomVerticalGridView) this.binding.recycler).j(scroller);
        ((CustomVerticalGridView) this.binding.recycler).setVerticalSpacing(ResUtil.dpToPx(16));
        VodViewModel model = new d0_2(this).a(VodViewModel.class);
        this.viewModel = model;
        // The observer's owner is the fragment itself, not its view lifecycle.
        model.result.d(this, new c0_2(this, 10));
    }

    @Override
    public final m4.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        GridFragmentBinding inflated = GridFragmentBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflated;
        return inflated;
    }

    @Override
    public final void initData() {
        SiteResult current = this.site;
        if (current != null) {
            List list = current.list;
            // A null list is treated as empty. Nothing is added while site is null.
            addRows(list == null ? new ArrayList() : list);
        }
    }

    /**
     * Example with 5 columns: the last row holds 3 and 7 items arrive. 2 fill the row, the
     * recursive call gets 5, finds the row full and starts one new row of 5.
     */
    public final void addRows(List<VideoItem> list) {
        boolean added = false;
        androidx.leanback.widget.a_2 lastRow = this.rowAdapter;
        // Fill the last row up to the column count before starting new rows
        if (lastRow != null && list.size() != 0) {
            int free = Columns.getDefault() - this.rowAdapter.e();
            if (free != 0) {
                int min = Math.min(free, list.size());
                androidx.leanback.widget.a_2 row = this.rowAdapter;
                row.h(row.e(), new ArrayList(list.subList(0, min)));
                addRows(new ArrayList(list.subList(min, list.size())));
                // The remainder was already placed by the recursive call, so the row-creation
                // block below must not run again.
                added = true;
            }
        }
        // New rows are only built while the activity exists and is not finishing. Otherwise those
        // items are dropped.
        if (!added && d() != null && !d().isFinishing()) {
            ArrayList arrayList = new ArrayList();
            for (List part : e0_2.c(list, Columns.getDefault())) {
                androidx.leanback.widget.a_2 newRow = new androidx.leanback.widget.a_2(new VodPresenter(this, Style.getDefault()));
                // After the loop, rowAdapter points at the last chunk, so the next call tops up
                // that row.
                this.rowAdapter = newRow;
                newRow.m(part);
                arrayList.add(new androidx.leanback.widget.r(this.rowAdapter));
            }
            androidx.leanback.widget.a_2 objectAdapter = this.adapter;
            objectAdapter.h(objectAdapter.e(), arrayList);
        }
    }

    @Override
    public final void onItemClick(VideoItem item) {
        // The result is RESULT_OK on both the folder and the video path.
        d().setResult(-1);
        if (item.isFolder()) {
            androidx.fragment.app.r activity = d();
            String siteKey = item.getSiteKey();
            Result args = new Result();
            Category vod = new Category();
            vod.setDefaults();
            vod.setTypeId(item.getId());
            vod.setTypeName(item.getName());
            Object[] objects = new Object[1];
            int i = 0;
            objects[0] = vod;
            ArrayList arrayList = new ArrayList(1);
            for (; i < 1; i++) {
                Object obj = objects[i];
                Objects.requireNonNull(obj);
                arrayList.add(obj);
            }
            // The categories list is unmodifiable and holds only the new Category.
            args.setCategories(Collections.unmodifiableList(arrayList));
            VodActivity.start(activity, siteKey, args);
            return;
        }
        VideoActivity.startWithOptions(d(), item.getSiteKey(), item.getId(), item.getName(), item.getPic(), null, false, false, true);
    }

    @Override
    public final boolean onItemLongClick(VideoItem item) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
