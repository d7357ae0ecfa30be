/*
 * As a listener event, this reports a timeline change (kind 0) or a media item transition (other
 * kinds) to a Player.Listener, passing the value as the reason. As a view command, it moves a side
 * sheet to the state given by the value.
 */
package app.task;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import accessibility.ViewCommand;
import media.MediaItem;
import media.Player;
import util.ListenerSet;

/**
 * One object serving both as a listener event and as a view command; owner and value mean
 * different things per kind.
 */
public final class SideSheetAction implements ListenerSet.Event, ViewCommand {

    public final int kind;
    public final Object owner;
    public final int value;

    public SideSheetAction(Object owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                final PlaybackInfo playbackInfo = (PlaybackInfo)owner;
                final int i = this.value;
                final Player.Listener listener = (Player.Listener) obj;

                listener.onTimelineChanged(i);
                return;
            default:
                final MediaItem mediaItem = (MediaItem) this.owner;
                final int i2 = this.value;
                final Player.Listener listener2 = (Player.Listener) obj;

                listener2.onMediaItemTransition(mediaItem, i2);
                return;
        }
    }

    @Override
    public final boolean perform(View view) {
        ((SideSheetBehavior) this.owner).setState(this.value);
        return true;
    }
}
