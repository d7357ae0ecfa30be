package com.fongmi.android.tv.ui.activity;

import static com.fongmi.android.tv.ui.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.p_2;

import com.fongmi.android.tv.App;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.task.ActionRunner;
import app.task.TaskRunner;
import bean.Result;
import exceptions.ResultException;
import prefs.Prefs;
import tk.dubi.tv.R;
import viewmodel.SiteViewModel;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    static CollectActivity search(SearchActivity s, String word) {
        ((EditText) s.findViewById(R.id.keyword)).setText(word);
        s.findViewById(R.id.search).performClick();
        return open(s, CollectActivity.class);
    }

    @Test
    public void searchesEverySitePagesOpensAndKeepsHistory() throws Exception {
        server();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup words = s.findViewById(R.id.word);
        CollectActivity star = search(s, "star");
        await(() -> sizes(star).equals(List.of(5, 4)) && find(star, "Site B") != null);
        find(star, "Site A").performClick();
        assertEquals(List.of(5, 2), sizes(star));
        find(star, "Star One").performClick();
        assertEquals("a1", started(star, VideoActivity.class).getStringExtra("id"));
        CollectActivity o = search(s, "o");
        await(() -> find(o, "Site A") != null);
        find(o, "Site A").performClick();
        System.out.println("DBG " + sizes(o));
        grid(o).setSelectedPosition(1);
        Thread.sleep(1000); shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG " + sizes(o));
        await(() -> sizes(o).equals(List.of(5, 5, 2)));
        find(o, "Box").performClick();
        assertTrue(started(o, VodActivity.class).getStringExtra("result").contains("\"typeId\":\"f1\""));
        assertEquals(List.of("o", "star"), texts(words));
        words.getChildAt(1).performClick();
        assertEquals("star", started(s, CollectActivity.class).getStringExtra("keyword"));
        for (int i = 0; i < 7; i++) new TaskRunner(s, "w" + i, 11).run();
        assertEquals(List.of("w6", "w5", "w4", "w3", "w2", "w1", "w0", "star"), texts(words));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(texts(words), again.wordAdapter.items);
        Prefs.put("config_url", "http://127.0.0.1:1/config");
        CollectActivity down = Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("keyword", "star")).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), sizes(down));
    }

    static Result run(p_2 live, Callable<Result> callable) {
        new ActionRunner(new SiteViewModel(), live, callable, 3).run();
        shadowOf(Looper.getMainLooper()).idle();
        return (Result) live.value;
    }

    @Test
    public void siteRequestOutcomes() throws Exception {
        p_2 live = new p_2();
        assertEquals("No site x", run(live, () -> { throw new ResultException("No site x"); }).getMsg());
        Result empty = run(live, () -> { throw new IOException("down"); });
        assertNull(empty.getMsg());
        assertTrue(empty.getList().isEmpty());
        live.value = null;
        Thread.currentThread().interrupt();
        assertNull(run(live, Result::new));
        Thread t = new Thread(new ActionRunner(new SiteViewModel(), live, (Callable<Result>) () -> { Thread.sleep(5000); return new Result(); }, 3));
        t.start();
        Thread.sleep(200);
        t.interrupt();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(live.value);
    }
}
