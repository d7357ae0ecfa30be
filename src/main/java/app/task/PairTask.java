/*
 * Runnable that reports a load event to the outer source's event listener, with kind 0 signalling
 * load started and any other kind load completed. The pair supplies the window index and period
 * id, while the load event info and media load data are passed through unchanged.
 */
package app.task;

import android.util.Pair;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource;
import source.SourceEventListener;

public final class PairTask implements Runnable {

    public final int kind;
    public final SourceList.ForwardingListener target;
    public final Pair payload;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public PairTask(SourceList.ForwardingListener forwardingListener, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        super();
        this.kind = kind;
        this.target = forwardingListener;
        this.payload = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                SourceEventListener eventListener = target.outer.eventListener;
                // The Integer window index is unboxed, so it must not be null.
                eventListener.onLoadStarted(((Integer) payload.first).intValue(), (MediaSource.PeriodId) payload.second, loadEventInfo, mediaLoadData);
                return;    
            default:
                SourceEventListener eventListener2 = target.outer.eventListener;
                eventListener2.onLoadCompleted(((Integer) payload.first).intValue(), (MediaSource.PeriodId) payload.second, loadEventInfo, mediaLoadData);
        }
    }
}
