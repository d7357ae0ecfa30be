/*
 * Checks that events sent through the dispatcher and forwarding classes reach their listeners on
 * the main looper with unchanged arguments. Listeners are dynamic proxies made by rec, which log
 * each call as a list of the method name and its arguments and may pass the call on. Tests idle
 * the main looper and then compare the logs with lists built by call. The cases cover source and
 * DRM events through SourceList, audio, video and analytics dispatch, RTSP transport setup, and
 * the profile install scheduled at app start.
 */
package source;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.exoplayer.rtsp.*;
import androidx.profileinstaller.ProfileInstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;

import analytics.*;
import app.task.*;
import audio.*;
import media.*;
import source.MediaSource.PeriodId;
import video.*;

@RunWith(RobolectricTestRunner.class)
public class SourceEventsTest {
    /**
     * The shared log for proxies made by the one-argument rec; tests clear it between sections.
     */
    final List<List<Object>> got = new ArrayList<>();
    /**
     * A handler on the main looper, so dispatched events run only when idle is called.
     */
    final Handler main = new Handler(getMainLooper());

    // Logs each call as [name, args...] and passes it on to next, if any.
    <T> T rec(Class<T> type, List<List<Object>> log, Object next) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            List<Object> c = new ArrayList<>(List.of(m.getName()));
            // Methods without parameters get a null array, so only the name is logged.
            if (a != null) c.addAll(Arrays.asList(a));
            log.add(c);
            // next must implement type, since the same Method object is invoked on it.
            return next == null ? null : m.invoke(next, a);
        }));
    }

    <T> T rec(Class<T> type) {
        return rec(type, got, null);
    }

    /**
     * Builds an expected entry in the same list shape that rec records.
     */
    static List<Object> call(Object... a) {
        return Arrays.asList(a);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sourceAndDrmEventsReachOuterListener() {
        SourceList.ForwardingListener fwd = new SourceList.ForwardingListener(new SourceList(main, rec(SourceEventListener.class)));
        List<List<Object>> sent = new ArrayList<>();
        // Each call is logged to sent before it is forwarded, so sent holds exactly what went in.
        SourceEventListener in = rec(SourceEventListener.class, sent, fwd);
        for (int w = 1; w <= 2; w++) {
            // For w = 1 and 2 the ids are p1 with -1 and p2 with 0, and the DRM session states are
            // 3 and 4.
            PeriodId id = new PeriodId("p" + w, w - 2);
            LoadEventInfo info = new LoadEventInfo();
            MediaLoadData data = new MediaLoadData();
            in.onLoadStarted(w, id, info, data);
            in.onLoadCompleted(w, id, info, data);
            in.onUpstreamDiscarded(w, id, data);
            in.onDownstreamFormatChanged(w, id, data);
            in.onDrmKeysLoaded(w, id);
            in.onDrmKeysRemoved(w, id);
            in.onDrmSessionAcquired(w, id, w + 2);
            in.onDrmSessionManagerError(w, id, new Exception());
        }
        idle();
        // The outer listener must have received the same calls, with the same arguments, in the
        // same order.
        assertEquals(sent, got);

        // A null period id is accepted when the event is posted; the failure surfaces only when
        // the main looper runs it.
        fwd.onUpstreamDiscarded(0, null, new MediaLoadData());
        assertThrows(NullPointerException.class, SourceEventsTest::idle);
    }

    @Test
    public void rendererEventsReachTheirListeners() {
        AudioEventListener.Dispatcher audio = new AudioEventListener.Dispatcher(main, rec(AudioEventListener.class));
        Format format = new Format();
        DecoderReuseEvaluation ev = new DecoderReuseEvaluation();
        AudioSink.TrackConfig config = new AudioSink.TrackConfig();
        Exception e = new Exception();
        VideoSize size = new VideoSize();
        DecoderCounters counters = new DecoderCounters();
        // Expected to arrive as a legacy call with no arguments, followed by onInputFormatChanged
        // with both arguments.
        audio.inputFormatChanged(format, ev);
        new CodecAudioRenderer.SinkListener(new CodecAudioRenderer(audio)).onAudioTrackInitialized(config);
        audio.sinkError(e);
        new VideoSinkProvider.Sink(main, rec(VideoSizeListener.class)).onVideoSizeChanged(size);
        new VideoEventListener.Dispatcher(main, rec(VideoEventListener.class)).enabled(counters);
        idle();
        // The sink's config takes one more hop, so it comes last.
        assertEquals(List.of(call("onLegacyInputFormatChanged"), call("onInputFormatChanged", format, ev),
                call("onSinkError", e), call("onVideoSizeChanged", size), call("onVideoEnabled", counters), call("onTrackInitialized", config)), got);

        got.clear();
        AnalyticsCollector collector = new AnalyticsCollector();
        collector.listeners.add(rec(AnalyticsListener.class));
        PeriodId id = new PeriodId("p", -1);
        // Expected to arrive as a legacy call, then as onDrmSessionAcquired with an EventTime
        // built from window 3 and id, plus state 4.
        new SourceList.ForwardingListener(new SourceList(main, collector)).onDrmSessionAcquired(3, id, 4);
        idle();
        assertEquals(call("onLegacyDrmSessionAcquired"), got.get(0));
        AnalyticsListener.EventTime time = (AnalyticsListener.EventTime) got.get(1).get(1);
        assertEquals(call(3, id, 4), call(time.windowIndex, time.periodId, got.get(1).get(2)));

        got.clear();
        // A dispatcher with a null handler drops the event, so nothing is logged even after
        // idling.
        new CodecAudioRenderer.SinkListener(new CodecAudioRenderer(new AudioEventListener.Dispatcher(null, rec(AudioEventListener.class))))
                .onAudioTrackInitialized(config);
        idle();
        assertTrue(got.isEmpty());
    }

    @Test
    public void rtspTrackSetupRegistersLoaderAndContinues() {
        RtspMediaPeriod period = new RtspMediaPeriod(new RtspClient());
        RtspMessageChannel.InterleavedBinaryDataListener loader = new RtspMessageChannel.InterleavedBinaryDataListener();
        // Transport s1 on channel 7 with a loader: after idling, the loader is registered under 7
        // and the period uses RTP over TCP and continues.
        new RtpDataLoadable(main, new BoundAction(new RtspMediaPeriod.RtpLoadInfo(period))).onTransportReady("s1", new RtpDataChannel(7, loader));
        RtspMediaPeriod bare = new RtspMediaPeriod(new RtspClient());
        RtspMediaPeriod.RtpLoadInfo listener = new RtspMediaPeriod.RtpLoadInfo(bare);
        new RtpDataLoadable(main, new BoundAction(listener)).onTransportReady("s2", new RtpDataChannel(8, null));
        idle();
        assertSame(loader, period.rtspClient.messageChannel.interleavedBinaryDataListeners.get(7));
        assertTrue(period.isUsingRtpTcp && period.continued);
        // Without a loader nothing is registered, but the period still continues.
        assertEquals(call("s2", 0, false, true), call(listener.transport, bare.rtspClient.messageChannel.interleavedBinaryDataListeners.size(), bare.isUsingRtpTcp, bare.continued));
    }

    @Test
    public void appSchedulesProfileInstallAndReportsResult() {
        // Replacing the static callback captures the installer's result code and data in got.
        ProfileInstaller.callback = (code, data) -> got.add(call(code, data));
        var looper = shadowOf(getMainLooper());
        looper.idle(); // runs the start App.onCreate posted
        // The profile install is expected 5 to 6 seconds after start; the delay is measured from
        // the current uptime.
        long delay = looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay <= 5999);
        // Running to one millisecond short of the task leaves got empty. The last millisecond runs
        // it, and the installer reports NOTHING_WRITTEN with null data.
        looper.idleFor(Duration.ofMillis(delay - 1));
        assertTrue(got.isEmpty());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(List.of(call(ProfileInstaller.NOTHING_WRITTEN, null)), got);
    }
}
