/*
 * Robolectric tests of browsing against a local site server. They cover searching across sites,
 * paging category grids, folders and back navigation, the search-word history, and the rules of
 * the search and category fragments. server starts the site server and points config_url at it.
 * await idles the main looper until a condition holds, and sizes reports the cell count of each
 * row in the visible grid. Activities started by a click are checked with started and built from
 * the captured intent with open.
 */
package com.fongmi.android.tv.ui.activity;

import static java.util.Collections.nCopies;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.entity.SiteEntity;
import app.task.ActionRunner;
import app.task.TaskRunner;
import app.tv.ui.CategoryFragment;
import app.tv.ui.SearchFragment;
import bean.Result;
import bean.SiteResult;
import bean.Style;
import bean.VideoItem;
import exceptions.ResultException;
import prefs.Prefs;
import server.SiteServer;
import tk.dubi.tv.R;
import viewmodel.SiteViewModel;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static void server() throws Exception {
        // The server is started with 0, and the port it returns goes into the config url.
        Prefs.put("config_url", "http://127.0.0.1:" + SiteServer.start(0) + "/config");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) throws Exception {
        // Allows background requests about six seconds, 300 rounds with a 20 ms sleep, while
        // running main-looper tasks between checks.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++, Thread.sleep(20)) idle();
        // Checked once more, so a timeout fails the test instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView grid(Activity a) {
        ViewGroup box = a.findViewById(R.id.container);
        // Expects a visible child in the container and takes the recycler inside the first one
        // found.
        for (int i = 0; ; i++) if (box.getChildAt(i).getVisibility() == View.VISIBLE) return box.getChildAt(i).findViewById(R.id.recycler);
    }

    static List<Integer> sizes(Activity a) {
        List<Integer> sizes = new ArrayList<>();
        // Each grid child is a row, and its child count is its number of cells; 13 items at five
        // per row read as [5, 5, 3].
        for (int i = 0; i < grid(a).getChildCount(); i++) sizes.add(((ViewGroup) grid(a).getChildAt(i)).getChildCount());
        return sizes;
    }

    static View find(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text contains the string, or null when none does.
        return found.isEmpty() ? null : found.get(0);
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and fails unless it targets the expected class.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Builds the new activity from the very intent the click produced, so its extras are kept.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    static CollectActivity search(SearchActivity s, String word) {
        ((EditText) s.findViewById(R.id.keyword)).setText(word);
        s.findViewById(R.id.search).performClick();
        // The search click is expected to start a collect screen, which is then built from its
        // intent.
        return open(s, CollectActivity.class);
    }

    @Test
    public void searchShowsEverySiteAndOpensVideos() throws Exception {
        server();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        CollectActivity star = search(s, "star");
        // Merged results from all sites fill rows of 5 and 4, and the wait also covers the Site B
        // entry appearing.
        await(() -> sizes(star).equals(List.of(5, 4)) && find(star, "Site B") != null);
        find(star, "Site A").performClick();
        // Choosing Site A narrows the grid to that site's 7 results, shown as 5 and 2.
        assertEquals(List.of(5, 2), sizes(star));
        find(star, "Star One").performClick();
        // The clicked video passes its id, a1, to the video screen.
        assertEquals("a1", started(star, VideoActivity.class).getStringExtra("id"));
        CollectActivity o = search(s, "o");
        await(() -> find(o, "Site A") != null);
        find(o, "Site A").performClick();
        grid(o).setSelectedPosition(1);
        // Selecting row 1 loads more, until 11 results show as 5, 5 and 1.
        await(() -> sizes(o).equals(List.of(5, 5, 1)));
        // History keeps the newest word first.
        assertEquals(List.of("o", "star"), s.wordAdapter.items);
        ((ViewGroup) s.findViewById(R.id.word)).getChildAt(1).performClick();
        // Tapping the second history word, star, starts a new search with it.
        assertEquals("star", started(s, CollectActivity.class).getStringExtra("keyword"));
        for (int i = 0; i < 7; i++) new TaskRunner(s, "w" + i, 11).run();
        // Clicking star above moved it to the front, so with eight words kept, o is the oldest and
        // the one dropped.
        assertEquals(List.of("w6", "w5", "w4", "w3", "w2", "w1", "w0", "star"), s.wordAdapter.items);
        // A new search screen shows the same words, so the history outlives the activity.
        assertEquals(s.wordAdapter.items, Robolectric.buildActivity(SearchActivity.class).setup().get().wordAdapter.items);
        // No site server listens on port 1, so the config fetch fails.
        Prefs.put("config_url", "http://127.0.0.1:1/config");
        CollectActivity down = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // The sleep lets the failing request finish before the looper is idled, so the empty grid
        // is the final state.
        Thread.sleep(300);
        idle();
        assertEquals(List.of(), sizes(down));
    }

    static Result run(MutableLiveData live, Callable<Result> callable) {
        // Runs the runner on the test thread rather than a new one, then idles so that any posted
        // value lands.
        new ActionRunner(new SiteViewModel(), live, callable, 3).run();
        idle();
        return (Result) live.value;
    }

    @Test
    public void siteRequestOutcomes() throws Exception {
        MutableLiveData live = new MutableLiveData();
        // A ResultException's message becomes the Result's msg.
        assertEquals("No site x", run(live, () -> { throw new ResultException("No site x"); }).getMsg());
        // Any other exception still yields a Result, but without a message.
        assertNull(run(live, () -> { throw new IOException(); }).getMsg());
        live.value = null;
        Thread.currentThread().interrupt();
        // With the thread interrupted, even a successful call leaves the LiveData value null.
        assertNull(run(live, Result::new));
    }

    @Test
    public void searchFragmentRules() throws Exception {
        server();
        CollectActivity host = Robolectric.buildActivity(CollectActivity.class).setup().get();
        SiteEntity merged = new SiteEntity();
        merged.setKey("all");
        SearchFragment all = new SearchFragment();
        all.site = new SiteResult(merged, null);
        host.show(R.id.container, all);
        all.onLoadMore("2");
        // On the merged all entry, loading more is refused and no load starts.
        assertFalse(all.scrollListener.loading);
        SearchFragment b = new SearchFragment();
        b.site = new SiteResult(SiteViewModel.site("b"), null);
        b.mArguments.putString("keyword", "star");
        b.keyword = "moon";
        host.show(R.id.container, b);
        b.onLoadMore("1");
        // Loading is flagged at once, before the reply arrives.
        assertTrue(b.scrollListener.loading);
        await(() -> !b.scrollListener.loading);
        assertEquals(List.of(1), sizes(host));
        host.finish();
        b.addRows(nCopies(6, new VideoItem()));
        assertEquals(List.of(5), sizes(host));
    }

    @Test
    public void categoryPagesFoldersAndOpensVideos() throws Exception {
        server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The start result lists a single category, typeId 1, for site a.
        VodActivity.start(home, "a", App.instance.gson.fromJson("{categories:[{typeId:'1'}]}", Result.class));
        VodActivity vod = open(home, VodActivity.class);
        // The first page of category 1 fills two rows of 5.
        await(() -> sizes(vod).equals(List.of(5, 5)));
        grid(vod).setSelectedPosition(1);
        // Selecting the second row fetches the next page, adding 3 items.
        await(() -> sizes(vod).equals(List.of(5, 5, 3)));
        find(vod, "Box").performClick();
        // Box is a folder, so clicking it replaces the grid with its 4 items instead of opening a
        // video.
        await(() -> sizes(vod).equals(List.of(4)));
        find(vod, "Sun One").performClick();
        Intent video = started(vod, VideoActivity.class);
        assertEquals("c1", video.getStringExtra("id"));
        // The video screen receives the item's id and its name as mark.
        assertEquals("Sun One", video.getStringExtra("mark"));
        // A long press searches for the item's name in a new collect screen.
        assertTrue(find(vod, "Sun Two").performLongClick());
        assertEquals("Sun Two", started(vod, CollectActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void foldersCountTheirOwnPagesAndBackRestores() throws Exception {
        server();
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class).setup().get();
        CollectActivity box = search(s, "box");
        // The word box matches a single item.
        await(() -> sizes(box).equals(List.of(1)));
        ((ViewGroup) grid(box).getChildAt(0)).getChildAt(0).performClick();
        VodActivity vod = open(box, VodActivity.class);
        // That item opens in a category screen holding 4 items.
        await(() -> sizes(vod).equals(List.of(4)));
        grid(vod).setSelectedPosition(0);
        // Waits for any load started by selecting row 0 before going deeper.
        await(() -> !vod.current.scrollListener.loading);
        find(vod, "Crate").performClick();
        // The inner folder Crate pages on its own: 10 items first, and the second page adds 2.
        await(() -> sizes(vod).equals(List.of(5, 5)));
        grid(vod).setSelectedPosition(1);
        await(() -> sizes(vod).equals(List.of(5, 5, 2)));
        vod.onBackPressed();
        // Back returns to the outer folder's 4 items, and the wait lasts until its saved selection
        // has been applied.
        await(() -> sizes(vod).equals(List.of(4)) && vod.current.pendingSelection == null);
        assertEquals(0, grid(vod).getSelectedPosition());
        // The first back only leaves the folder; the second one finishes the screen.
        assertFalse(vod.isFinishing());
        vod.onBackPressed();
        assertTrue(vod.isFinishing());
    }

    static CategoryFragment fragment(String typeId) {
        CategoryFragment fragment = new CategoryFragment();
        fragment.mArguments.putString("key", "a");
        fragment.mArguments.putString("typeId", typeId);
        return fragment;
    }

    @Test
    public void categoryFragmentRules() throws Exception {
        server();
        // Saved filters keyed by site a and type 1: one year row with 2020 and 2021, where 2020 is
        // the default.
        Prefs.put("filter_a_1", "[{key:'year',value:'2020',values:['2020','2021']}]");
        // The empty result extra gives the screen no categories of its own.
        VodActivity host = Robolectric.buildActivity(VodActivity.class, new Intent().putExtra("result", "{}")).setup().get();
        CategoryFragment f = fragment("1");
        f.mArguments.putSerializable("extend", new HashMap<>(Map.of("year", "2021")));
        host.show(R.id.container, f);
        // The extend argument overrides the saved default, so the year shows 2021.
        assertEquals("2021", f.filters.get(0).getValue());
        // The filter row with its 2 values comes first, then 7 items in rows of 5 and 2.
        await(() -> sizes(host).equals(List.of(2, 5, 2)));
        // The selected value is drawn in a different colour from the other one.
        assertNotEquals(((TextView) find(host, "2020")).getCurrentTextColor(), ((TextView) find(host, "2021")).getCurrentTextColor());
        f.reload();
        // reload clears the items at once but keeps the filter row.
        assertEquals(List.of(2), sizes(host));
        // The progress bar stays hidden during this reload.
        assertEquals(View.GONE, f.binding.progressLayout.progress.getVisibility());
        await(() -> sizes(host).equals(List.of(2, 5, 2)));
        assertEquals("1", f.getTypeId());
        find(host, "Box").performClick();
        // Clicking the folder Box switches the fragment's type id to f1 in place.
        assertEquals("f1", f.getTypeId());
        assertFalse(f.binding.recycler.moveTop);
        // The filter row stays, and the folder's 4 items replace the list.
        await(() -> sizes(host).equals(List.of(2, 4)));
        CategoryFragment g = fragment("f1");
        host.show(R.id.container, g);
        // With no saved filters for type f1, the first load shows the progress bar.
        assertEquals(View.VISIBLE, g.binding.progressLayout.progress.getVisibility());
        await(() -> sizes(host).equals(List.of(4)));
        g.addRows(nCopies(9, new VideoItem()), Style.getDefault());
        // Nine items added to the 4 loaded make 13, laid out 5, 5 and 3 under the default style.
        assertEquals(List.of(5, 5, 3), sizes(host));
        g.reload();
        // With no filter row, reload empties the grid completely.
        assertEquals(List.of(), sizes(host));
        await(() -> sizes(host).equals(List.of(4)));
        find(host, "Sun One").performClick();
        // Here the video intent carries no mark, unlike the screen started through
        // VodActivity.start above.
        assertNull(started(host, VideoActivity.class).getStringExtra("mark"));
    }
}
