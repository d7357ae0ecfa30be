/*
 * Runnable that forwards a DRM keys event to the outer source's event listener: kind 0 reports
 * keys loaded, any other kind keys removed.
 */
package app.task;

import android.util.Pair;

import source.MediaSource;
import source.SourceEventListener;

public final class PairRunner implements Runnable {

    public final int kind;
    public final SourceList.ForwardingListener target;
    public final Pair payload;

    public PairRunner(SourceList.ForwardingListener forwardingListener, Pair pair, int kind) {
        super();
        this.kind = kind;
        this.target = forwardingListener;
        this.payload = pair;
    }

    @Override 
    public final void run() {
        switch (this.kind) {
            case 0:
                SourceEventListener eventListener = target.outer.eventListener;
                // The pair must hold an Integer window index first and a period id second; the
                // index is unboxed, so a null first element throws NullPointerException.
                eventListener.onDrmKeysLoaded(((Integer) payload.first).intValue(), (MediaSource.PeriodId) payload.second);
                return;    
            default:
                SourceEventListener eventListener2 = target.outer.eventListener;
                eventListener2.onDrmKeysRemoved(((Integer) payload.first).intValue(), (MediaSource.PeriodId) payload.second);
                return;  
        }
    }
}
