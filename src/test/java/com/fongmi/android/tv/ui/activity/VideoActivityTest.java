/*
 * Drives VideoActivity under Robolectric against a local SiteServer and checks the detail screen,
 * the playback state text, episode switching and danmaku loading. It also checks that failing
 * sites or tasks leave the activity open. Each test calls open, which points the config_url
 * preference at a server and builds the activity with key and id extras. It then polls with await
 * until the UI reaches the wanted state.
 */
package com.fongmi.android.tv.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.entity.SiteEntity;
import app.task.ActionRunner;
import app.task.TaskRunner;
import bean.Result;
import controller.DrawHandler;
import prefs.Prefs;
import server.SiteServer;
import timing.Timer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Idles the main looper up to 500 times with 20 ms sleeps, about 10 seconds at most, so work
     * posted from background threads gets run. The final assert fails the test if the condition
     * never held.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    VideoActivity open(String config, String id) {
        // Set before the activity is built, so it starts against this config URL.
        Prefs.put("config_url", config);
        return Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("key", "a").putExtra("id", id)).setup().get();
    }

    @Test
    public void showsDetailPlaysAndLoadsDanmaku() throws Exception {
        // Port 0 lets the server pick a free port; start returns the one it bound.
        String config = "http://127.0.0.1:" + SiteServer.start(0) + "/config";
        VideoActivity a = open(config, "a1");
        // Both conditions are polled together, since either may be reached first.
        await(() -> a.binding.danmaku.items.size() == 3 && a.binding.state.getText().toString().equals("Playing"));
        assertEquals("Star One", a.binding.name.getText().toString());
        assertEquals(2, a.binding.episodes.getChildCount());
        // A second activity for id a2 on the same server is expected to end in Error rather than
        // Playing.
        VideoActivity b = open(config, "a2");
        await(() -> b.binding.state.getText().toString().equals("Error"));
    }

    @Test
    public void quickEpisodeClicksKeepPlaying() throws Exception {
        int port = SiteServer.start(0);
        VideoActivity a = open("http://127.0.0.1:" + port + "/config", "a1");
        await(() -> a.binding.state.getText().toString().equals("Playing"));
        // The two starts are issued back to back with no idle between them, so the second replaces
        // the first while it is still pending.
        a.controller.start("Ep 2", "http://127.0.0.1:" + port + "/media/a1/1", null);
        a.controller.start("Ep 1", "http://127.0.0.1:" + port + "/media/a1/0", null);
        // Settled only when the player has no pending operation acks and its current item is
        // episode 0, the last one started.
        await(() -> a.controller.player.pendingOperationAcks == 0 && a.controller.player.playbackInfo.timeline.mediaItem.uri.endsWith("/0")
                && a.binding.state.getText().toString().equals("Playing"));
        List<String> seen = new ArrayList<>();
        // The watcher is added after settling, so only the transitions caused by the click below
        // are recorded.
        a.binding.state.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
            }
        });
        a.binding.episodes.getChildAt(1).performClick();
        await(() -> seen.contains("Playing"));
        // The exact list: the click must give one pass through Buffering, Ready and Playing, with
        // no Error and no repeated state.
        assertEquals(List.of("Buffering", "Ready", "Playing"), seen);
    }

    @Test
    public void failuresLeaveTheScreenUp() throws Exception {
        // Neither the sites config nor the site answers.
        VideoActivity a = open("http://127.0.0.1:1/config", "a1");
        // A site whose api points at port 1, where nothing is expected to listen.
        SiteEntity dead = App.instance.gson.fromJson("{key:'x',api:'http://127.0.0.1:1/'}", SiteEntity.class);
        new ActionRunner(a, dead, "a1", 4).run();
        // Both runners run directly on the test thread; the dead site and the empty Result must
        // end in Error without closing the screen.
        new TaskRunner(a.controller, new Result(), 10).run();
        assertEquals("Error", a.binding.state.getText().toString());
        DrawHandler h = a.binding.danmaku.handler;
        // Kept so the check below can confirm that loading danmaku reuses the handler's existing
        // timer.
        Timer timer = h.timer;
        // A single d element, so exactly one danmaku item is expected.
        new TaskRunner(a, "<d p=\"1.5,1\">Hi</d>", 12).run();
        await(() -> a.binding.danmaku.items.size() == 1);
        assertSame(timer, h.timer);
        assertFalse(a.isFinishing());
    }
}
