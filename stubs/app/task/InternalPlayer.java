// Stand-in for the media engine's playback thread: opens the url and reports playback info updates.
package app.task;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import media.MediaItem;
import media.Timeline;
import source.MediaSource;

public final class InternalPlayer {

    public static final class PlaybackInfoUpdate {
        public final PlaybackInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }
    }

    private final PlayerImpl player;

    public InternalPlayer(PlayerImpl player) {
        this.player = player;
    }

    // Acknowledges the prepare with a buffering update, then reports ready and playing, or the error.
    public void prepare(MediaItem item, Map<String, String> header) {
        // Starts a new thread per prepare and only probes the url's status and content type; the
        // engine loads and renders the media on one playback thread.
        new Thread(() -> {
            PlaybackInfo info = new PlaybackInfo();
            info.timeline = new PlaylistTimeline(new Timeline(item));
            info.periodId = new MediaSource.PeriodId(item, -1);
            info.playbackState = 2;
            info.playWhenReady = info.isLoading = true;
            PlaybackInfoUpdate update = new PlaybackInfoUpdate(info);
            update.operationAcks = 1;
            update.hasPlayWhenReadyChangeReason = true;
            update.playWhenReadyChangeReason = 1; // user request
            player.onPlaybackInfoUpdate(this, update);
            info = info.copy();
            info.isLoading = false;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(item.uri).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (header != null) header.forEach(conn::setRequestProperty);
                int code = conn.getResponseCode();
                conn.disconnect();
                if (code / 100 != 2) throw new IOException("HTTP " + code);
                info.trackSelectorResult = new PlaybackInfo.TrackSelectorResult(conn.getContentType());
                info.playbackState = 3;
            } catch (Exception e) {
                info.playbackState = 1;
                info.playbackError = e;
            }
            player.onPlaybackInfoUpdate(this, new PlaybackInfoUpdate(info));
        }).start();
    }
}
