/*
 * Loads the saved keyword history, a JSON string list stored under the "keyword" preference, into
 * WordAdapter and hides the list while it is empty. A search, started from the button or from a
 * history word, puts the text in the field, runs TaskRunner kind 11 and opens CollectActivity. An
 * update check starts when the screen is created.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import adapter.WordAdapter;
import app.task.TaskRunner;
import prefs.Prefs;
import tk.dubi.tv.R;
import update.Updater;

/**
 * The launcher: a keyword field with its search button and the history of searched words.
 */
public class SearchActivity extends Activity {
    public WordAdapter wordAdapter;
    private EditText keyword;
    private RecyclerView word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keyword = findViewById(R.id.keyword);
        word = findViewById(R.id.word);
        // When Gson yields null, as it does for an empty or null string, the history starts as an
        // empty list.
        List<String> items = App.instance.gson.fromJson(Prefs.getString("keyword"), new TypeToken<List<String>>() {}.getType());
        wordAdapter = new WordAdapter(this, items == null ? new ArrayList<>() : items);
        word.setAdapter(wordAdapter);
        onDataChanged(wordAdapter.getItemCount());
        findViewById(R.id.search).setOnClickListener(v -> search(keyword.getText().toString().trim()));
        new Updater().start(this);
    }

    public void search(String text) {
        // Empty text does nothing. The button trims its text first, so a field of only spaces
        // counts as empty.
        if (text.isEmpty()) return;
        keyword.setText(text);
        new TaskRunner(this, text, 11).run();
        CollectActivity.start(this, text, false);
    }

    public void onDataChanged(int count) {
        word.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }
}
