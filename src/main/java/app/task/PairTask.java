package app.task;

import android.util.Pair;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource;
import source.SourceEventListener;

/**
 * Forwards load start or completion to the outer source listener; the pair holds the window index,
 * then the period id.
 */
public final class PairTask implements Runnable {

    public final int kind;
    public final SourceList.ForwardingListener target;
    public final Pair payload;
    public final LoadEventInfo sender;
    public final MediaLoadData receiver;

    public PairTask(SourceList.ForwardingListener forwardingListener, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        super();
        this.kind = kind;
        this.target = forwardingListener;
        this.payload = pair;
        this.sender = loadEventInfo;
        this.receiver = mediaLoadData;
    }

    @Override 
    public final void run() {
        final SourceList.ForwardingListener forwardingListener;
        final Pair pair;
        final LoadEventInfo loadEventInfo;
        final MediaLoadData mediaLoadData;
        switch (this.kind) {
            // Kind 0 reports load started; every other kind reports completion, so new kinds would
            // be treated as completion.
            case 0:
                forwardingListener = this.target;
                pair = this.payload; 
                loadEventInfo = this.sender; 
                mediaLoadData = this.receiver; 
                SourceEventListener eventListener = forwardingListener.outer.eventListener;
                eventListener.onLoadStarted(((Integer)pair.first).intValue(), (MediaSource.PeriodId)pair.second, loadEventInfo, mediaLoadData);
                return;    
            default:
                forwardingListener = this.target;
                pair = this.payload; 
                loadEventInfo = this.sender; 
                mediaLoadData = this.receiver; 
                SourceEventListener eventListener2 = forwardingListener.outer.eventListener;
                eventListener2.onLoadCompleted(((Integer)pair.first).intValue(), (MediaSource.PeriodId)pair.second, loadEventInfo, mediaLoadData);
        }
    }
}
