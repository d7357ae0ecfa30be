/*
 * Deferred listener event that a listener set invokes once per listener, with kind choosing the
 * callback. Kind 0 casts the target to PlaybackInfo and reports its playWhenReady flag to a
 * Player.Listener. Any other kind casts the target to an analytics EventTime and reports a DRM
 * session acquisition, with the value as its state.
 */
package app.task;

import analytics.AnalyticsListener;
import media.Player;
import util.ListenerSet;

public final class ActionNotifier implements ListenerSet.Event {

    public final int kind;
    public final Object target;
    public final int value;

    public ActionNotifier(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        final int i;
        switch (this.kind) {
            case 0:
                final PlaybackInfo playbackInfo = (PlaybackInfo)this.target;
                i = this.value;
                final Player.Listener listener = (Player.Listener)obj;

                // The value is passed to the listener as the play-when-ready change
                // reason.
                listener.onPlayWhenReadyChanged(playbackInfo.playWhenReady, i);
                return;
            default:
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime)this.target;
                i = this.value;
                final AnalyticsListener analyticsListener = (AnalyticsListener) obj;

                // The legacy no-argument callback fires first, then the one carrying the event
                // time and value.
                analyticsListener.onLegacyDrmSessionAcquired();
                analyticsListener.onDrmSessionAcquired(eventTime, i);
        }
    }
}
