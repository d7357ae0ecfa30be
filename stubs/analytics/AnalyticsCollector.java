// Stand-in for the media engine's analytics collector: turns source DRM events into analytics events.
package analytics;

import app.task.ActionNotifier;
import source.MediaSource;
import source.SourceEventListener;
import util.ListenerSet;

public final class AnalyticsCollector implements SourceEventListener {
    public static final int EVENT_DRM_SESSION_ACQUIRED = 1;
    public final ListenerSet listeners = new ListenerSet(null);

    @Override
    public void onDrmSessionAcquired(int windowIndex, MediaSource.PeriodId periodId, int state) {
        listeners.sendEvent(EVENT_DRM_SESSION_ACQUIRED, new ActionNotifier(new AnalyticsListener.EventTime(windowIndex, periodId), state, 1));
    }
}
