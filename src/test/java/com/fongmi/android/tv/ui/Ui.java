package com.fongmi.android.tv.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import prefs.Prefs;
import server.SiteServer;
import tk.dubi.tv.R;

/** Shared steps of the browse and search screen tests. */
public class Ui {
    public static void server() throws Exception {
        Prefs.put("config_url", "http://127.0.0.1:" + SiteServer.start(0) + "/config");
    }

    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The grid of the fragment on screen. */
    public static RecyclerView grid(Activity a) {
        ViewGroup box = a.findViewById(R.id.container);
        for (int i = 0; ; i++) if (box.getChildAt(i).getVisibility() == View.VISIBLE) return box.getChildAt(i).findViewById(R.id.recycler);
    }

    /** Items in each row of the grid on screen. */
    public static List<Integer> sizes(Activity a) {
        List<Integer> sizes = new ArrayList<>();
        ViewGroup grid = grid(a);
        for (int i = 0; i < grid.getChildCount(); i++) sizes.add(((ViewGroup) grid.getChildAt(i)).getChildCount());
        return sizes;
    }

    public static List<String> texts(ViewGroup group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) texts.add(((TextView) group.getChildAt(i)).getText().toString());
        return texts;
    }

    /** The shown view with this text. */
    public static View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    public static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }
}
