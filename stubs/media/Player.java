// Stand-in for the media engine's player interface and its listener.
package media;

public interface Player {

    /**
     * Declares only addListener, unlike the library's Player, which also controls playback.
     */
    void addListener(Listener listener);

    interface Listener {
        default void onTimelineChanged(int reason) {}
        default void onMediaItemTransition(MediaItem mediaItem, int reason) {}
        default void onPositionDiscontinuity(int reason, long positionUs) {}
        default void onTracksChanged(Object tracks) {}
        default void onLoadingChanged() {}
        default void onIsLoadingChanged(boolean isLoading) {}
        default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        default void onPlaybackStateChanged(int playbackState) {}
        default void onIsPlayingChanged(boolean isPlaying) {}
        default void onPlaybackParametersChanged(float speed) {}
        default void onPlayerErrorChanged(Exception error) {}
        default void onPlayerError(Exception error) {}
        default void onPlaybackSuppressionReasonChanged(int reason) {}
        default void onAvailableCommandsChanged(FlagSet commands) {}
        default void onEvents(Events events) {}
    }

    /**
     * Lacks the library's contains and containsAny helpers.
     */
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
