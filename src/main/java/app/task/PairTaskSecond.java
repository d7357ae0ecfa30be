/*
 * Runnable that forwards a media-load-data event to the outer source's event listener: kind 0
 * reports upstream data discarded, and any other kind a downstream format change, both with the
 * window index and period id taken from the pair.
 */
package app.task;

import android.util.Pair;

import java.util.Objects;

import source.MediaLoadData;
import source.MediaSource;
import source.SourceEventListener;

public final class PairTaskSecond implements Runnable {

    public final int kind;
    public final SourceList.ForwardingListener target;
    public final Pair payload;
    public final MediaLoadData mediaLoadData;

    public PairTaskSecond(SourceList.ForwardingListener forwardingListener, Pair pair, MediaLoadData mediaLoadData, int kind) {
        super();
        this.kind = kind;
        this.target = forwardingListener;
        this.payload = pair;
        this.mediaLoadData = mediaLoadData;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                SourceEventListener eventListener = target.outer.eventListener;
                // Auto-unboxing the Integer throws NullPointerException if the pair's first
                // element is null.
                int windowIndex = (Integer) payload.first;
                MediaSource.PeriodId periodId = (MediaSource.PeriodId) payload.second;
                // Only the upstream-discarded path insists on a period id; a null one throws
                // NullPointerException before the listener is called.
                Objects.requireNonNull(periodId);
                eventListener.onUpstreamDiscarded(windowIndex, periodId, mediaLoadData);
                return;              
            default:
                SourceEventListener eventListener2 = target.outer.eventListener;
                eventListener2.onDownstreamFormatChanged(((Integer) payload.first).intValue(), (MediaSource.PeriodId) payload.second, mediaLoadData);
        }
    }
}
