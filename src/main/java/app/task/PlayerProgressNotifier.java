package app.task;

import media.Player;
import util.ListenerSet;

/**
 * Listener event for playing, track or player-state changes, read from a fixed PlaybackInfo
 * snapshot.
 */
public final class PlayerProgressNotifier implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo player;

    public PlayerProgressNotifier(PlaybackInfo playbackInfo, int kind) {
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
            ((Player.Listener) obj).onIsPlayingChanged(playbackInfo.isPlaying());
            return;
            case 1:
            playbackInfo = this.player; 
            ((Player.Listener) obj).onTracksChanged(playbackInfo.trackSelectorResult.tracks);
            return;  
            default:
            playbackInfo = this.player; 
            ((Player.Listener) obj).onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
        }
    }

}
