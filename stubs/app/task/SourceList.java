// Stand-in for the media engine's source list, whose forwarding listener hands source and DRM events to the outer listener.
package app.task;

import android.os.Handler;
import android.util.Pair;

import source.LoadEventInfo;
import source.MediaLoadData;
import source.MediaSource.PeriodId;
import source.SourceEventListener;

public final class SourceList {
    public final Handler handler;
    public final SourceEventListener eventListener;

    public SourceList(Handler handler, SourceEventListener eventListener) {
        this.handler = handler;
        this.eventListener = eventListener;
    }

    // Each event is posted on the list's handler with the window index and period id as a pair.
    public static final class ForwardingListener implements SourceEventListener {
        public final SourceList outer;

        public ForwardingListener(SourceList outer) {
            this.outer = outer;
        }

        /**
         * Unlike the library's forwarding listener, this keeps the child's window index and period
         * id as given, with no mapping to the playlist and no dropping of events for unknown
         * periods.
         */
        private Pair pair(int windowIndex, PeriodId periodId) {
            return new Pair<>(windowIndex, periodId);
        }

        @Override
        public void onLoadStarted(int w, PeriodId id, LoadEventInfo info, MediaLoadData data) {
            outer.handler.post(new PairTask(this, pair(w, id), info, data, 0));
        }

        @Override
        public void onLoadCompleted(int w, PeriodId id, LoadEventInfo info, MediaLoadData data) {
            outer.handler.post(new PairTask(this, pair(w, id), info, data, 1));
        }

        @Override
        public void onUpstreamDiscarded(int w, PeriodId id, MediaLoadData data) {
            outer.handler.post(new PairTaskSecond(this, pair(w, id), data, 0));
        }

        @Override
        public void onDownstreamFormatChanged(int w, PeriodId id, MediaLoadData data) {
            outer.handler.post(new PairTaskSecond(this, pair(w, id), data, 1));
        }

        @Override
        public void onDrmKeysLoaded(int w, PeriodId id) {
            outer.handler.post(new PairRunner(this, pair(w, id), 0));
        }

        @Override
        public void onDrmKeysRemoved(int w, PeriodId id) {
            outer.handler.post(new PairRunner(this, pair(w, id), 1));
        }

        @Override
        public void onDrmSessionAcquired(int w, PeriodId id, int state) {
            outer.handler.post(new DelayedDispatch(this, pair(w, id), state));
        }

        @Override
        public void onDrmSessionManagerError(int w, PeriodId id, Exception error) {
            outer.handler.post(new ActionRunner(this, pair(w, id), error, 0));
        }
    }
}
