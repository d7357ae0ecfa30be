// Stand-in for the media engine's playback info: one snapshot of the player's state.
package app.task;

import java.util.Collections;

import media.Timeline;
import source.MediaSource;

public final class PlaybackInfo implements Cloneable {

    public static final class TrackSelectorResult {
        public final Object tracks;

        public TrackSelectorResult(Object tracks) {
            this.tracks = tracks;
        }
    }

    public Timeline timeline = new PlaylistTimeline();
    public MediaSource.PeriodId periodId = new MediaSource.PeriodId(null, -1);
    public long positionUs;
    public long discontinuityStartPositionUs;
    public int playbackState = 1; // 1 idle, 2 buffering, 3 ready, 4 ended
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    public boolean isLoading;
    public Exception playbackError;
    public float playbackParameters = 1f; // speed
    public TrackSelectorResult trackSelectorResult = new TrackSelectorResult(Collections.emptyList());

    public boolean isPlaying() {
        return playbackState == 3 && playWhenReady && playbackSuppressionReason == 0;
    }

    /**
     * A shallow clone of mutable fields; the engine's snapshots are immutable and changed through
     * copyWith methods.
     */
    public PlaybackInfo copy() {
        try {
            return (PlaybackInfo) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
