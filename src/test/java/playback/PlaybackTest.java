/*
 * Tests PlaybackController and PlayerImpl. A local HTTP server answers /ok with 200 and any other
 * path with 404, which drives one full play and one failing play. The other tests feed
 * PlaybackInfoUpdate objects straight into a PlayerImpl through TaskRunner kind 0. Rec logs each
 * listener callback as a string, so whole event sequences can be compared at once. The update
 * tests check that an update is applied only once pending acks reach zero, that a discontinuity is
 * held until then, and how masking fields and timeline snapshots are reset.
 */
package playback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.InternalPlayer.PlaybackInfoUpdate;
import app.task.PlaybackInfo;
import app.task.PlayerImpl;
import app.task.PlaylistTimeline;
import app.task.TaskRunner;
import media.MediaItem;
import media.Player;
import media.Timeline;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Records callbacks in order; each onEvents adds "events", which marks the end of one reported
     * round.
     */
    static class Rec implements Player.Listener {
        final List<String> log = new ArrayList<>();
        public void onPlaybackStateChanged(int s) { log.add("state" + s); }
        public void onIsPlayingChanged(boolean p) { log.add("playing" + p); }
        public void onPlayerErrorChanged(Exception e) { log.add("errorChanged"); }
        public void onPlayerError(Exception e) { log.add("error"); }
        public void onPositionDiscontinuity(int reason, long us) { log.add("disc" + reason + "@" + us); }
        public void onEvents(Player.Events e) { log.add("events"); }
    }

    /**
     * Waits until at least rounds "events" entries appear, or about 5 seconds pass. It asserts
     * nothing, so a timeout shows up as a log mismatch.
     */
    private static void await(Rec r, int rounds) throws InterruptedException {
        for (int i = 0; i < 500 && Collections.frequency(r.log, "events") < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Wraps info in an update that acknowledges acks pending operations.
     */
    private static PlaybackInfoUpdate update(PlaybackInfo info, int acks) {
        PlaybackInfoUpdate u = new PlaybackInfoUpdate(info);
        u.operationAcks = acks;
        return u;
    }

    @Test
    public void playsUrlAndReportsEachRound() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A length of -1 sends the headers with no body, so /ok is an empty 200.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        PlaybackController c = new PlaybackController(view);
        Rec r = new Rec();
        c.player.addListener(r);
        c.start("line", base + "/ok", null);
        await(r, 2);
        // Two rounds: buffering (state 2) is reported alone, then ready (state 3) and playing true
        // are reported together.
        assertEquals("[state2, events, state3, playingtrue, events]", r.log.toString());
        assertEquals("Playing", view.getText().toString());
        r.log.clear();
        // The same controller is reused, so the log begins with leaving the playing state; the
        // Referer map is passed along with the failing URL.
        c.start("line", base + "/dead", Map.of("Referer", base));
        await(r, 2);
        server.stop(0);
        // After the 404 the player returns to state 1 and reports the error change before the
        // error itself, all in one round.
        assertEquals("[state2, playingfalse, events, state1, errorChanged, error, events]", r.log.toString());
        assertEquals("Error", view.getText().toString());
        // An empty URL is rejected at once with an exception.
        assertThrows(IllegalArgumentException.class, () -> c.start("line", "", null));
    }

    @Test
    public void appliesOnlyWhenAllAcksArrivedWithLatchedDiscontinuity() {
        PlayerImpl p = new PlayerImpl();
        Rec r = new Rec();
        p.addListener(r);
        // Two operations are outstanding, so the first update, carrying only one ack, must be
        // held.
        p.pendingOperationAcks = 2;
        PlaybackInfo info = new PlaybackInfo();
        info.playbackState = 2;
        info.discontinuityStartPositionUs = 5;
        PlaybackInfoUpdate u = update(info, 1);
        u.positionDiscontinuity = true;
        u.discontinuityReason = 3;
        new TaskRunner(p, u, 0).run();
        assertEquals(List.of(), r.log);
        new TaskRunner(p, update(info, 1), 0).run();
        // The second ack brings the count to zero. The discontinuity flagged on the first update
        // is still reported, with reason 3 and position 5 from info, ahead of the state change.
        assertEquals("[disc3@5, state2, events]", r.log.toString());
        // An extra ack drives the count to -1 and is not applied: the player keeps info instead of
        // this blank PlaybackInfo.
        new TaskRunner(p, update(new PlaybackInfo(), 1), 0).run();
        assertEquals(-1, p.pendingOperationAcks);
        assertSame(info, p.playbackInfo);
    }

    @Test
    public void noDiscontinuityAtSamePeriodPosition() {
        PlayerImpl p = new PlayerImpl();
        Rec r = new Rec();
        p.addListener(r);
        // The new info starts at the player's current position 7, so the flagged discontinuity is
        // dropped and only the state change is reported.
        p.playbackInfo.positionUs = 7;
        PlaybackInfo info = p.playbackInfo.copy();
        info.discontinuityStartPositionUs = 7;
        info.playbackState = 3;
        PlaybackInfoUpdate u = update(info, 0);
        u.positionDiscontinuity = true;
        new TaskRunner(p, u, 0).run();
        assertEquals("[state3, events]", r.log.toString());
        assertFalse(p.pendingDiscontinuity);
    }

    @Test
    public void timelineSnapshots() {
        PlayerImpl p = new PlayerImpl();
        Timeline child = new Timeline(new MediaItem("u"));
        p.playbackInfo.timeline = new PlaylistTimeline(child);
        // Masking values are set before the update; applying any update resets them to -1 and 0.
        p.maskingWindowIndex = 0;
        p.maskingWindowPositionMs = 500;
        new TaskRunner(p, update(new PlaybackInfo(), 0), 0).run();
        assertEquals(-1, p.maskingWindowIndex);
        assertEquals(0, p.maskingWindowPositionMs);
        PlaybackInfo info = new PlaybackInfo();
        info.timeline = new PlaylistTimeline(child);
        // A playlist timeline with a child but no source holder snapshot is rejected.
        assertThrows(IllegalStateException.class, () -> new TaskRunner(p, update(info, 0), 0).run());
        p.mediaSourceHolderSnapshots.add(new PlayerImpl.SourceHolder());
        // With one holder present, the child timeline is copied into that holder.
        new TaskRunner(p, update(info, 0), 0).run();
        assertSame(child, p.mediaSourceHolderSnapshots.get(0).timeline);
    }
}
