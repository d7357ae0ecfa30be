/*
 * Checks when the updater offers a new version. An activity started against the local server's
 * update data shows a dialog with the version name and notes. Accepting it with a failed download
 * closes the dialog and shows a toast. The offered helper swaps the served release or dev JSON,
 * runs the updater as TaskRunner kind 8, and reports whether a new dialog appeared.
 */
package update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.fongmi.android.tv.ui.activity.SearchActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.task.TaskRunner;
import prefs.Prefs;
import server.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        // Every test starts with update_url pointing at the server; tests that change it do so
        // afterwards.
        Prefs.put("update_url", "http://127.0.0.1:" + SiteServer.start(0) + "/");
    }

    static void await(BooleanSupplier done) throws Exception {
        // Polls up to 500 rounds 20 ms apart, idling the main looper each round; the assert fails
        // on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void offersNewerVersionAndReportsFailedDownload() throws Exception {
        Robolectric.buildActivity(SearchActivity.class).setup();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.4", shadowOf(dialog).getTitle().toString());
        assertEquals("Faster search.", shadowOf(dialog).getMessage().toString());
        // Pointed at a port with no listener before the click, so the download fails.
        Prefs.put("update_url", "http://127.0.0.1:1/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    boolean offered(boolean dev, String json) throws Exception {
        SiteServer.update(dev ? "dev" : "release", json);
        Updater updater = new Updater();
        updater.dev = dev;
        // Compared by identity: a version counts as offered only if the latest dialog changed.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        new TaskRunner(updater, activity, 8).run();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog() != before;
    }

    @Test
    public void rules() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each case serves one JSON; the expected results fix which name and code pairs count as
        // newer for release and for dev.
        assertTrue(offered(false, "{name:'1.4',code:14}"));
        assertFalse(offered(false, "{name:'1.3',code:13}"));
        assertTrue(offered(true, "{name:'1.4',code:13}"));
        assertFalse(offered(true, "{name:'1.3',code:20}"));
        assertFalse(offered(true, "{name:'1.4',code:12}"));
        // With the update preference off, even a newer version gets no dialog.
        Prefs.put("update", false);
        assertFalse(offered(false, "{name:'1.4',code:14}"));
        Prefs.put("update", true);
        // An unreachable update URL yields no dialog.
        Prefs.put("update_url", "http://127.0.0.1:1/");
        assertFalse(offered(false, "{name:'1.4',code:14}"));
    }
}
