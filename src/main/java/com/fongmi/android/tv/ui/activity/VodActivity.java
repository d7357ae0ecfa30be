/*
 * Reads the Result passed as JSON in the intent and makes one CategoryFragment per category, each
 * given the site key, its type id and the folder flag. A tab click shows its fragment and records
 * it as current, and the first tab is clicked at start. Back moves the last entry of current's
 * navStack into pendingSelection and reloads, and CategoryResultObserver then restores the grid
 * position from it.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.fongmi.android.tv.App;

import java.util.List;

import app.tv.ui.CategoryFragment;
import bean.Category;
import bean.FolderEntry;
import bean.Result;
import tk.dubi.tv.R;

/**
 * A site's categories, one tab each. A result with a single category is a folder opened on its own.
 */
public class VodActivity extends FragmentActivity {
    public CategoryFragment current;

    public static void start(Activity activity, String key, Result result) {
        // The Result travels in the intent as a JSON string, so only what Gson writes out arrives
        // on the other side.
        activity.startActivity(new Intent(activity, VodActivity.class).putExtra("key", key).putExtra("result", App.instance.gson.toJson(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod);
        List<Category> types = App.instance.gson.fromJson(getIntent().getStringExtra("result"), Result.class).getCategories();
        ViewGroup tabs = findViewById(R.id.recycler);
        for (Category type : types) {
            CategoryFragment fragment = new CategoryFragment();
            fragment.mArguments.putString("key", getIntent().getStringExtra("key"));
            fragment.mArguments.putString("typeId", type.getTypeId());
            // The folder flag is true only when there is exactly one category, and false for every
            // tab when there are two or more.
            fragment.mArguments.putBoolean("folder", types.size() == 1);
            Button tab = new Button(this);
            tab.setText(type.getTypeName());
            // current changes only when a tab is clicked, and back acts on that fragment.
            tab.setOnClickListener(v -> show(R.id.container, current = fragment));
            tabs.addView(tab);
        }
        // Clicking the first tab shows it and sets current at start. With no categories the screen
        // stays empty, and back closes it.
        if (!types.isEmpty()) tabs.getChildAt(0).performClick();
    }

    // Back leaves the innermost open folder first; the screen closes once none is open.
    @Override
    public void onBackPressed() {
        if (current == null || current.navStack.isEmpty()) {
            super.onBackPressed();
            return;
        }
        current.pendingSelection = (FolderEntry) current.navStack.remove(current.navStack.size() - 1);
        current.reload();
    }
}
