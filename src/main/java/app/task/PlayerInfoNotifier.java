/*
 * Listener event that reports one field of the captured PlaybackInfo to a Player.Listener: kind 0
 * the playback parameters, kind 1 the player error change, and any other kind the playback state.
 * The field is read each time invoke runs.
 */
package app.task;

import media.Player;
import util.ListenerSet;

public final class PlayerInfoNotifier implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo playbackInfo;

    public PlayerInfoNotifier(PlaybackInfo playbackInfo, int kind) {
        super();
        this.kind = kind;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
            ((Player.Listener) obj).onPlaybackParametersChanged(playbackInfo.playbackParameters);
            return;
            case 1:
            ((Player.Listener) obj).onPlayerErrorChanged(playbackInfo.playbackError);
            return;  
            default:
            ((Player.Listener) obj).onPlaybackStateChanged(playbackInfo.playbackState);
        }
    }

}
