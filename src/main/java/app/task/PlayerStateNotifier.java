/*
 * Listener event that reports part of the captured PlaybackInfo to a Player.Listener: kind 0 the
 * playback suppression reason, kind 1 the playback error through onPlayerError, and any other kind
 * the loading flag.
 */
package app.task;

import media.Player;
import util.ListenerSet;

public final class PlayerStateNotifier implements ListenerSet.Event {

    public final int kind;
    public final PlaybackInfo playbackInfo;

    public PlayerStateNotifier(PlaybackInfo playbackInfo, int kind) {
        super();
        this.kind = kind;
        this.playbackInfo = playbackInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
            ((Player.Listener) obj).onPlaybackSuppressionReasonChanged(playbackInfo.playbackSuppressionReason);
            return;
            case 1:
            ((Player.Listener) obj).onPlayerError(playbackInfo.playbackError);
            return;  
            default:
            Player.Listener listener = (Player.Listener) obj;
            // The legacy no-argument loading callback fires before the one carrying isLoading.
            listener.onLoadingChanged();
            listener.onIsLoadingChanged(playbackInfo.isLoading);
        }
    }

}
