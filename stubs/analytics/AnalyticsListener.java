// Stand-in for the media engine's analytics listener and the event time it receives.
package analytics;

import source.MediaSource;

public interface AnalyticsListener {
    default void onLegacyDrmSessionAcquired() {}

    default void onDrmSessionAcquired(EventTime eventTime, int state) {}

    final class EventTime {
        public final int windowIndex;
        public final MediaSource.PeriodId periodId;

        public EventTime(int windowIndex, MediaSource.PeriodId periodId) {
            this.windowIndex = windowIndex;
            this.periodId = periodId;
        }
    }
}
