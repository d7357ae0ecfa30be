/*
 * Listener event that reports the captured PlaybackInfo to a Player.Listener. Kind 0 gives whether
 * it is playing, kind 1 the tracks from its track selector result, and any other kind the
 * play-when-ready flag and playback state together.
 */
package app.task;

import media.Player;
import util.ListenerSet;

public final class PlayerProgressNotifier implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo playbackInfo;

    public PlayerProgressNotifier(PlaybackInfo playbackInfo, int kind) {
        super();
        this.kind = kind;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
            ((Player.Listener) obj).onIsPlayingChanged(playbackInfo.isPlaying());
            return;
            case 1:
            ((Player.Listener) obj).onTracksChanged(playbackInfo.trackSelectorResult.tracks);
            return;  
            default:
            ((Player.Listener) obj).onPlayerStateChanged(playbackInfo.playWhenReady, playbackInfo.playbackState);
        }
    }

}
