package app.task;

import media.Player;
import util.ListenerSet;

/**
 * Listener event for suppression reason, player error or loading changes, read from a fixed
 * PlaybackInfo snapshot.
 */
public final class PlayerStateNotifier implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo player;

    public PlayerStateNotifier(PlaybackInfo playbackInfo, int kind) {
        super();
        this.kind = kind;
        this.player = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        final PlaybackInfo playbackInfo;
        switch (this.kind) {
            case 0:
            playbackInfo = this.player; 
            ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
            return;
            case 1:
            playbackInfo = this.player; 
            ((Player.Listener) obj).onPlayerError(playbackInfo.playbackError);
            return;  
            default:
            playbackInfo = this.player; 
            Player.Listener listener = (Player.Listener) obj;
            boolean isLoading = playbackInfo.isLoading;
            // The legacy no-argument callback runs before the one carrying the flag.
            listener.onLoadingChanged();
            listener.onIsLoadingChanged(playbackInfo.isLoading);
        }
    }

}
