// Stand-in for the media engine's player: masks operations until acknowledged and tells its listeners what changed.
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import media.FlagSet;
import media.MediaItem;
import media.Player;
import media.Timeline;
import source.MediaSource;
import util.ListenerSet;

public final class PlayerImpl implements Player {

    public static final class SourceHolder {
        public Timeline timeline;
    }

    public FlagSet availableCommands = new FlagSet();
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyChangeReason;
    public PlaybackInfo playbackInfo = new PlaybackInfo();
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<SourceHolder> mediaSourceHolderSnapshots = new ArrayList<>();
    public final ListenerSet listeners = new ListenerSet(new ListenerAdapter(this));
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InternalPlayer internalPlayer;

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * The engine's player has no such method; it takes a media item, then prepare, with headers
     * set on its data source factory.
     */
    public void play(String url, Map<String, String> header) {
        internalPlayer = new InternalPlayer(this);
        mediaSourceHolderSnapshots.clear();
        mediaSourceHolderSnapshots.add(new SourceHolder());
        pendingOperationAcks++;
        internalPlayer.prepare(new MediaItem(url), header);
    }

    // Called on the playback thread; on the main thread, updates of a replaced url are dropped, but their acknowledgements still count.
    void onPlaybackInfoUpdate(InternalPlayer source, InternalPlayer.PlaybackInfoUpdate update) {
        handler.post(() -> {
            if (source == internalPlayer) new TaskRunner(this, update, 0).run();
            else pendingOperationAcks -= update.operationAcks;
        });
    }

    // Periods start where their window starts.
    public long periodPositionUsToWindowPositionUs(Timeline timeline, MediaSource.PeriodId periodId, long positionUs) {
        // The engine adds the period's position in its window here; this returns the period
        // position unchanged.
        return positionUs;
    }

    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason, boolean positionDiscontinuity,
                                   int discontinuityReason, long discontinuityPositionUs, int oldMaskingWindowIndex, boolean repeatCurrentMediaItem) {
        PlaybackInfo old = playbackInfo;
        playbackInfo = info;
        // Compares timelines by reference where the engine uses equals, so an equal new timeline
        // still queues event 0.
        if (old.timeline != info.timeline) listeners.queueEvent(0, new SideSheetAction(info, timelineChangeReason, 0));
        if (!Objects.equals(old.timeline.mediaItem, info.timeline.mediaItem)) listeners.queueEvent(1, new SideSheetAction(info.timeline.mediaItem, 3, 1));
        if (positionDiscontinuity) listeners.queueEvent(11, l -> ((Listener) l).onPositionDiscontinuity(discontinuityReason, discontinuityPositionUs));
        if (old.trackSelectorResult != info.trackSelectorResult) listeners.queueEvent(2, new PlayerProgressNotifier(info, 1));
        if (old.isLoading != info.isLoading) listeners.queueEvent(3, new PlayerStateNotifier(info, 2));
        if (old.playWhenReady != info.playWhenReady) listeners.queueEvent(5, new ActionNotifier(info, playWhenReadyChangeReason, 0));
        if (old.playbackState != info.playbackState) listeners.queueEvent(4, new PlayerInfoNotifier(info, 2));
        if (old.playbackState != info.playbackState || old.playWhenReady != info.playWhenReady) listeners.queueEvent(4, new PlayerProgressNotifier(info, 2));
        if (old.isPlaying() != info.isPlaying()) listeners.queueEvent(7, new PlayerProgressNotifier(info, 0));
        if (old.playbackParameters != info.playbackParameters) listeners.queueEvent(12, new PlayerInfoNotifier(info, 0));
        if (old.playbackError != info.playbackError) {
            listeners.queueEvent(10, new PlayerInfoNotifier(info, 1));
            if (info.playbackError != null) listeners.queueEvent(10, new PlayerStateNotifier(info, 1));
        }
        if (old.playbackSuppressionReason != info.playbackSuppressionReason) listeners.queueEvent(6, new PlayerStateNotifier(info, 0));
        // Play/pause (0) always; seeking (1) once there is something to seek in.
        FlagSet commands = new FlagSet();
        commands.flags.set(0);
        if (!info.timeline.isEmpty()) commands.flags.set(1);
        // The engine derives a much larger command set from the player's current item and
        // timeline.
        if (!commands.flags.equals(availableCommands.flags)) {
            availableCommands = commands;
            listeners.queueEvent(13, new ListenerAdapter(this));
        }
        listeners.flushEvents();
    }
}
