package app.task;

import android.util.Pair;

import java.util.Objects;

import source.MediaLoadData;
import source.MediaSource;
import source.SourceEventListener;

/**
 * Forwards upstream-discard or downstream-format events to the outer source listener; the pair
 * holds the window index and then the period id.
 */
public final class PairTaskSecond implements Runnable {

    public final int kind;
    public final SourceList.ForwardingListener target;
    public final Pair payload;
    public final MediaLoadData sender;

    public PairTaskSecond(SourceList.ForwardingListener forwardingListener, Pair pair, MediaLoadData mediaLoadData, int kind) {
        super();
        this.kind = kind;
        this.target = forwardingListener;
        this.payload = pair;
        this.sender = mediaLoadData;
    }

    @Override 
    public final void run() {
        final SourceList.ForwardingListener forwardingListener;
        final Pair pair;
        final MediaLoadData mediaLoadData;
        switch (this.kind) {
            case 0:
                forwardingListener = this.target;
                pair = this.payload; 
                mediaLoadData = this.sender; 
                SourceEventListener eventListener = forwardingListener.outer.eventListener;
                int windowIndex = (Integer) pair.first;
                MediaSource.PeriodId periodId = (MediaSource.PeriodId) pair.second;
                // Upstream discards need a period id and fail here when it is null; the
                // format-change path performs no such check.
                Objects.requireNonNull(periodId);
                eventListener.onUpstreamDiscarded(windowIndex, periodId, mediaLoadData);
                return;              
            default:
                forwardingListener = this.target;
                pair = this.payload; 
                mediaLoadData = this.sender; 
                SourceEventListener eventListener2 = forwardingListener.outer.eventListener;
                eventListener2.onDownstreamFormatChanged(((Integer)pair.first).intValue(), (MediaSource.PeriodId)pair.second, mediaLoadData);
        }
    }
}
