/*
 * Runnable that carries out one of seventeen deferred jobs chosen by kind, casting target and
 * payload to the types that kind expects. Several kinds only hand a value to a listener or
 * dispatcher, and kind 3 re-posts itself as kind 1 on a handler. The larger jobs apply an internal
 * playback info update to the player once all pending operations are acknowledged, schedule a task
 * on the main looper, and check for an app update. They also maintain the search keyword history,
 * restart danmaku rendering with new text, and add providers to a lazily filled set.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.SearchActivity;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.whl.quickjs.wrapper.JSFunction;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import adapter.WordAdapter;
import audio.AudioEventListener;
import audio.AudioSink;
import audio.CodecAudioRenderer;
import bean.Result;
import checks.Checks;
import component.LazySet;
import config.DanmakuContext;
import control.EventController;
import controller.DrawHandler;
import danmu.DanmuParser;
import event.Event;
import inject.Provider;
import js.Invoker;
import jsconvert.JsConverter;
import media.Timeline;
import media.VideoSize;
import message.StreamMessage;
import net.Http;
import parser.BaseParser;
import playback.PlaybackController;
import prefs.Prefs;
import timing.Timer;
import transport.Transport;
import update.Updater;
import utils.Download;
import utils.Notify;
import video.VideoEventListener;
import video.VideoSinkProvider;
import video.VideoSizeListener;
import web.Paths;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final PlayerImpl player = (PlayerImpl) this.target;
                final InternalPlayer.PlaybackInfoUpdate update = (InternalPlayer.PlaybackInfoUpdate) this.payload;

                // Each update acknowledges some pending operations, and the update is applied only
                // when the count reaches zero. For example, 3 pending minus 2 acknowledged leaves
                // 1, so the discontinuity and reason below are only stored for a later update.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                // The discontinuity flag stays set across partial updates until a complete one
                // clears it.
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    final Timeline timeline = update.playbackInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking window index is
                    // reset to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a PlaylistTimeline with one child per media
                        // source holder snapshot, as checkState requires; each snapshot then takes
                        // the child at its own index.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        Checks.checkState(timelines.size() == player.mediaSourceHolderSnapshots.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerImpl.SourceHolder) player.mediaSourceHolderSnapshots.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = true;
                    // This initial value is passed on unchanged when no discontinuity position is
                    // computed.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A reported discontinuity is treated as none when the period is unchanged
                        // and it starts exactly at the current position.
                        if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId) && update.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // Empty timelines and ad periods keep the raw start position;
                            // otherwise the position is converted from period to window time.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo info = update.playbackInfo;
                                discontinuityPositionUs = player.periodPositionUsToWindowPositionUs(timeline, info.periodId, info.discontinuityStartPositionUs);
                            }
                        }
                    } else {
                        positionDiscontinuity = false;
                    }
                    // Cleared before applying, so the next batch of updates starts without a
                    // pending discontinuity.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                    return;
                }
                // Updates that arrive while acknowledgements are still outstanding end here
                // without touching playbackInfo.
                return;
            case 1:
                final AudioEventListener.Dispatcher audioDispatcher = (AudioEventListener.Dispatcher) this.target;
                final AudioSink.TrackConfig trackConfig = (AudioSink.TrackConfig) this.payload;

                AudioEventListener audioListener = audioDispatcher.listener;
                audioListener.onTrackInitialized(trackConfig);
                return;
            case 2:
                final AudioEventListener.Dispatcher errorDispatcher = (AudioEventListener.Dispatcher) this.target;
                final Exception exc = (Exception) this.payload;

                errorDispatcher.listener.onSinkError(exc);
                return;
            case 3:
                final AudioSink.Listener sinkListener = (AudioSink.Listener) this.target;
                final AudioSink.TrackConfig config = (AudioSink.TrackConfig) this.payload;

                // The sink listener must be a CodecAudioRenderer.SinkListener, and its outer
                // renderer supplies the event dispatcher.
                AudioEventListener.Dispatcher rendererDispatcher = ((CodecAudioRenderer.SinkListener) sinkListener).outer.eventDispatcher;
                Handler handler = rendererDispatcher.handler;
                if (handler != null) {
                    // Re-posts onto the renderer dispatcher's handler as kind 1 (track initialized);
                    // with no handler the event is dropped.
                    handler.post(new TaskRunner(rendererDispatcher, config, 1));
                    return;
                }
                return;
            case 4:
                android.support.v4.media.a_2.y(this.target);
                throw null;
            case 5:
                final VideoSinkProvider.Sink sink = (VideoSinkProvider.Sink) this.target;
                final VideoSize videoSize = (VideoSize) this.payload;

                VideoSizeListener sizeListener = sink.listener;
                // A sink without a size listener throws NullPointerException rather than dropping
                // the size.
                Objects.requireNonNull(sizeListener);
                sizeListener.onVideoSizeChanged(videoSize);
                return;
            case 6:
                final VideoEventListener.Dispatcher videoDispatcher = (VideoEventListener.Dispatcher) this.target;
                final DecoderCounters counters = (DecoderCounters) this.payload;

                VideoEventListener videoListener = videoDispatcher.listener;
                videoListener.onVideoEnabled(counters);
                return;
            case 7:
                final ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                final Context context = (Context) this.payload;

                Objects.requireNonNull(profileInstallerInitializer);
                // On API 28 and later the handler comes from Handler28Impl.createAsync; earlier
                // versions use a plain main-looper handler.
                Handler mainHandler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms later.
                int delay = new Random().nextInt(1000) + 5000;
                androidx.activity.k_2 task = new androidx.activity.k_2(context, 14);
                mainHandler.postDelayed(task, delay);
                return;
            case 8:
                final Updater updater = (Updater) this.target;
                final Activity activity = (Activity) this.payload;

                Objects.requireNonNull(updater);
                try {
                    boolean dev = updater.dev;
                    // The build channel picks the folder, giving apk/dev or apk/release joined
                    // with leanback.json.
                    String json = Http.fetch(Paths.join("apk/" + (dev ? "dev" : "release"), "leanback.json"));
                    JSONObject object = new JSONObject(json);
                    // Missing keys give an empty string for name and desc and 0 for code.
                    String name = object.optString("name");
                    String desc = object.optString("desc");
                    int code = object.optInt("code");
                    // When the update preference is turned off (it defaults to on), nothing is
                    // posted.
                    if (Prefs.getBoolean("update", true)) {
                        // Dev builds post unless the name is 1.3 or the code is below 13, while
                        // release builds post only for a code above 13. For example, a dev reply
                        // with name 1.4 and code 13 posts, but the same code on release does not.
                        if (updater.dev ? !(name.equals("1.3") || code < 13) : code > 13) {
                            App.post(new MultiArgRunner(updater, activity, name, desc, 2));
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                ((EventController) this.target).handle((Event) this.payload);
                return;
            case 10:
                final PlaybackController playbackController = (PlaybackController) this.target;
                final Result result = (Result) this.payload;

                Objects.requireNonNull(playbackController);
                try {
                    playbackController.start(result.getFlag(), result.getUrl().value(), result.getHeader());
                    return;
                } catch (Throwable e) {
                    playbackController.error();
                    return;
                }
            case 11:
                final SearchActivity searchActivity = (SearchActivity) this.target;
                final String keyword = (String) this.payload;

                WordAdapter wordAdapter = searchActivity.wordAdapter;
                // Only the first matching entry is moved to the front.
                int indexOf = wordAdapter.items.indexOf(keyword);
                if (indexOf != -1) {
                    wordAdapter.items.remove(indexOf);
                    wordAdapter.items.add(0, keyword);
                    // Moving an entry shifts every position, so the whole range is marked changed;
                    // a new keyword is a single insertion at the top.
                    wordAdapter.notifyItemRangeChanged(0, wordAdapter.items.size());
                } else {
                    wordAdapter.items.add(0, keyword);
                    wordAdapter.observable.notifyItemRangeInserted(0, 1);
                }
                // The history is capped at eight entries: with eight entries, a new keyword makes
                // nine, and the one at index 8 is dropped.
                if (wordAdapter.items.size() > 8) {
                    wordAdapter.items.remove(8);
                    wordAdapter.notifyItemRemoved(8);
                }
                wordAdapter.listener.onDataChanged(wordAdapter.getItemCount());
                // The updated list is saved as JSON under the keyword preference after the
                // listener learns the new count.
                Prefs.put("keyword", App.instance.gson.toJson(wordAdapter.items));
                return;
            case 12:
                final VideoActivity videoActivity = (VideoActivity) this.target;
                final String text = (String) this.payload;

                DanmakuView danmakuView = videoActivity.binding.danmaku;
                BaseParser danmuParser = new DanmuParser(text);
                DanmakuContext danmakuContext = videoActivity.danmakuContext;
                // The view is stopped before its handler's context, parser and callback are
                // replaced.
                danmakuView.stop();
                danmakuView.handler.context = danmakuContext;
                DrawHandler drawHandler = danmakuView.handler;
                drawHandler.parser = danmuParser;
                Timer parserTimer = danmuParser.timer;
                // A parser without its own timer leaves the handler's current timer in place.
                if (parserTimer != null) {
                    drawHandler.timer = parserTimer;
                }
                danmakuView.handler.callback = danmakuView.callback;
                DrawHandler preparedHandler = danmakuView.handler;
                // The handler is un-quit and given a fresh Ticker before message 5 is sent.
                preparedHandler.quitFlag = false;
                Objects.requireNonNull(preparedHandler.context);
                preparedHandler.ticker = preparedHandler.new Ticker();
                Objects.requireNonNull(preparedHandler.context);
                preparedHandler.sendEmptyMessage(5);
                return;
            case 13:
                final Download download = (Download) this.target;
                final Exception error = (Exception) this.payload;

                Download.Callback callback = download.callback;
                String message = error.getMessage();
                // The download callback must be an Updater; the error message is shown before
                // dismiss is called.
                Updater downloadUpdater = (Updater) callback;
                Objects.requireNonNull(downloadUpdater);
                Notify.show(message);
                downloadUpdater.dismiss();
                return;
            case 14:
                final Invoker invoker = (Invoker) this.target;
                final JSFunction jsFunction = (JSFunction) this.payload;

                // The invoker's source value is converted for JavaScript and passed as the
                // function's single argument.
                jsFunction.call(JsConverter.convert(invoker.source.value));
                return;
            case 15:
                final Transport transport = (Transport) this.target;
                final StreamMessage streamMessage = (StreamMessage) this.payload;

                transport.receive(streamMessage);
                return;
            default:
                final LazySet lazySet = (LazySet) this.target;
                final Provider provider = (Provider) this.payload;
                // Locking the set keeps the null check and the add together. Until values exist,
                // the provider itself is queued in providers. After that, it is resolved at once
                // with get, inside the lock, and its result is added to values.
                synchronized (lazySet) {
                    (lazySet.values != null ? lazySet.values : lazySet.providers).add(lazySet.values == null ? provider : provider.get());
                }
                return;
        }
    }
}
