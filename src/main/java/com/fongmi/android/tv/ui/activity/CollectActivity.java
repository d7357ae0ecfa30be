/*
 * Reads the keyword from the intent, builds the "all" tab and then searches on a new thread. Each
 * site whose searchable flag is 1 gets its own LiveData, observed with this activity as owner, and
 * a SearchTask run through SiteViewModel. Each answer reaches onResult, where a non-empty list is
 * appended to "all" and gets its own tab. Tabs are buttons in the recycler view group, and each
 * one swaps the container to its fragment.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.entity.SiteEntity;
import app.tv.ui.SearchFragment;
import bean.Result;
import bean.SiteResult;
import bean.VideoItem;
import tk.dubi.tv.R;
import viewmodel.SearchTask;
import viewmodel.SiteViewModel;

/**
 * Search results of every searchable site: the merged "all" list first, then one tab for each site that
 * found something, in the order the answers arrive.
 */
public class CollectActivity extends FragmentActivity {
    private String keyword;
    private SearchFragment all;

    public static void start(Activity activity, String keyword, boolean clear) {
        Intent intent = new Intent(activity, CollectActivity.class).putExtra("keyword", keyword);
        // With clear set, the activities above an existing CollectActivity in the task are closed
        // instead of another one being stacked on top.
        if (clear) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.result)).setText(getString(R.string.result, keyword));
        // The "all" tab uses a made-up site with the key "all". Its list starts empty and grows as
        // sites answer.
        SiteEntity site = new SiteEntity();
        site.setKey("all");
        site.setName(getString(R.string.all));
        all = addTab(new SiteResult(site, new ArrayList<>()));
        show(R.id.container, all);
        // When reading the site list throws, the list is left empty and no site is searched.
        new Thread(this::search).start();
    }

    private void search() {
        List<SiteEntity> sites;
        try {
            sites = SiteViewModel.sites();
        } catch (Exception e) {
            sites = new ArrayList<>();
        }
        SiteViewModel model = new ViewModelProvider(this).get(SiteViewModel.class);
        for (SiteEntity site : sites) {
            // Only a searchable value of exactly 1 counts, so null and 0 both skip the site.
            if (!Integer.valueOf(1).equals(site.getSearchable())) continue;
            MutableLiveData result = new MutableLiveData();
            result.observe(this, value -> onResult(site, ((Result) value).getList()));
            model.execute(result, new SearchTask(model, site, keyword, "1"));
        }
    }

    private void onResult(SiteEntity site, List<VideoItem> list) {
        // An empty answer adds no tab, and answers that arrive while the screen is finishing are
        // dropped.
        if (list.isEmpty() || isFinishing()) return;
        // Both the backing list and the shown rows of "all" are extended, which keeps the two in
        // step.
        all.site.list.addAll(list);
        all.addRows(list);
        addTab(new SiteResult(site, list));
    }

    private SearchFragment addTab(SiteResult result) {
        SearchFragment fragment = new SearchFragment();
        fragment.site = result;
        fragment.mArguments.putString("keyword", keyword);
        Button tab = new Button(this);
        tab.setText(result.getSite().getName());
        tab.setOnClickListener(v -> show(R.id.container, fragment));
        ((ViewGroup) findViewById(R.id.recycler)).addView(tab);
        return fragment;
    }
}
